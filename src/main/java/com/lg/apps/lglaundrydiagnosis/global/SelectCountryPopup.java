/*
 * Shows a title-less dialog that lists the names from the Nation string array, each with a radio
 * button, and tracks one selected index. The adapter builds one ViewHolder per name up front into
 * the shared ItemView array, and getView hands back those same views, so each row keeps its own
 * radio state. The click listener unchecks the previous row and checks the new one. The OK button
 * only dismisses the dialog, so a caller reads the choice through getSelectCountryIndex or
 * getSelectCountryName from its dismiss listener.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

public class SelectCountryPopup extends Dialog {

	private String mCountryNames[];
	CountryItemAdapt mCountryAdapt;
	ListView mList;
	Button mOKbtn;
	int mSelectCountry;
	Context mContext;
	ViewHolder[] ItemView;
	public SelectCountryPopup(Context context, int theme) {
	      super(context, theme);
	      requestWindowFeature(Window.FEATURE_NO_TITLE);
	      setContentView(R.layout.diag_select_country_popup);
	      
	      mList = (ListView)findViewById(R.id.listView1);
	      mOKbtn = (Button)findViewById(R.id.btn_ok);
	      // mContext and mCountryNames must be set before the adapter is built, since its
	      // constructor sizes ItemView from the names and each ViewHolder inflates through
	      // mContext.
	      mContext = context;
	      mCountryNames = mContext.getResources().getStringArray(R.array.Nation);
	      
	      mOKbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
				DebugLog.logD("DialogSelectCountry", "ID : " + mSelectCountry+" String : " + mCountryNames[mSelectCountry]);
			}
		});
	      mCountryAdapt = new CountryItemAdapt();
	      mList.setAdapter(mCountryAdapt);
	      mList.setClickable(true);
	      
	      // itemListener is a field initializer, so it already holds its listener by the time the
	      // constructor body reaches this line.
	      mList.setOnItemClickListener(itemListener);
	      
	}
	   
	   AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int position, long arg3) {
			// The old index is unchecked before mSelectCountry moves to position; going from row 2
			// to row 5, for example, clears row 2, checks row 5, then stores 5.
			ItemView[mSelectCountry].radio_country.setChecked(false);
			ItemView[position].radio_country.setChecked(true);
			mCountryAdapt.notifyDataSetChanged();
			DebugLog.logD("test", "OnItemClickListener mSelectCountry = " + mSelectCountry);
			DebugLog.logD("test", "OnItemClickListener position = " + position);
			mSelectCountry = position;
		}
	};
	   
    public int getSelectCountryIndex(){
    	return mSelectCountry;
    }
    
    public void setSelectCountryIndex(int _idx){
    	// Only stores the index; that row's radio is checked the next time getView draws it.
    	mSelectCountry = _idx;
    }
    
    public String getSelectCountryName(){
    	return mCountryNames[mSelectCountry];
    }
    
    public String getSelectCountryName(int _idx){
    	return mCountryNames[_idx];
    }
    
	 class CountryItemAdapt extends BaseAdapter{

	    public CountryItemAdapt(){
	    	ItemView = new ViewHolder[mCountryNames.length];  	
	        for(int i =0 ;i< mCountryNames.length;i++){
	             ItemView[i] = new ViewHolder();
	             ItemView[i].number= i;
	             ItemView[i].txt_countryName.setText(mCountryNames[i]);

	        }
	     }
	    
	    @Override
		public int getCount() {
			return mCountryNames.length;
		}

		@Override
		public String getItem(int position) {
			return mCountryNames[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DebugLog.logD("test","position : " + position);
			DebugLog.logD("test","convertView : " + (convertView == null?"null":convertView));
			// each row uses its own pre-inflated view
			convertView = ItemView[position].getView();
			// Rows other than the selected one are returned as they are, so their radio state
			// comes only from the click listener.
			if(position == mSelectCountry){
				ItemView[mSelectCountry].radio_country.setChecked(true);	
			}
			return convertView;
		}
	 }
	 
	 private class ViewHolder{
	    TextView txt_countryName;
	    RadioButton radio_country;
	    int number;
	    private View convertView;

	    public ViewHolder(){

	     LayoutInflater inflater= (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	     convertView = inflater.inflate(R.layout.country_item, null);
	     
	     radio_country = (RadioButton)convertView.findViewById(R.id.radio_country_name);
	     txt_countryName = (TextView)convertView.findViewById(R.id.txt_country_name);
	     
	    }
	    public View getView(){
	        return convertView;
	    }
	 			
	 }  

}
