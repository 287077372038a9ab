/*
 * Shows the user guide for one category, read from the launching intent's "userguide_category"
 * extra, as paired title and body string resources. Two inflated views share one frame, and
 * SwitchView swaps between them: page 0 is a list of titles, or a single entry shown in place, and
 * page 1 shows one entry's title and body. The list click and the arrow buttons all read and move
 * the shared index mPos into the current category's arrays. Back on page 1 rebuilds the whole
 * screen through InitUserGuide instead of leaving the activity.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

public class UserGuide extends Activity {
	
	private final String TAG = "UserGuide" ;
	
	//		User guide titles and bodies per category
	int [] DiagnosisUserGuideMenuArray = new int[]{
												R.string.user_guide_menu01,
												R.string.user_guide_menu02,
												R.string.user_guide_menu03,
												R.string.user_guide_menu04,
												R.string.user_guide_menu05,
												R.string.user_guide_menu06,
												R.string.user_guide_menu07,
												R.string.user_guide_menu08,
												};
	int [] DiagnosisUserGuideArray = new  int[]{
											R.string.user_guide01,
											R.string.user_guide02,
											R.string.user_guide03,
											R.string.user_guide04,
											R.string.user_guide05,
											R.string.user_guide06,
											R.string.user_guide07,
											R.string.user_guide08,
};
	
	/**
	 * Categories 2, 3 and 4 each hold one title/body pair, so their count is 1 and InitUserGuide
	 * shows them without the list.
	 */
	int [] AccessUserGuideMenuArray = new int[]{
			R.string.common_access_guide_title1,
			};
		int [] AccessUserGuideArray = new  int[]{
			R.string.common_access_guide_body1,
};
	
	int [] AdaptUserGuideMenuArray = new int[]{
			R.string.common_adapt_guide_title1,
			};
		int [] AdaptUserGuideArray = new  int[]{
			R.string.common_adapt_guide_body1,
};
	
	int [] LaundryUserGuideMenuArray = new int[]{
			R.string.common_manager_guide_title1,
			};
		int [] LaundryUserGuideArray = new  int[]{
			R.string.common_manager_guide_body1,
};

	ViewGroup mMainFrame, mMainView0, mMainView1;
	
	MyAdapter mAdapter;
	ListView mList;
	TextView Message_new;
	TextView UserGuideContents_new;
	TextView mTextViewContents;
	TextView mTextViewName;
	TextView mTextViewCategory;
	TextView mTextViewCount;
	/**
	 * Nothing in this class assigns curPage, so it stays -1 and the check in SwitchView passes for
	 * both page 0 and page 1.
	 */
	int curPage = -1;
	/**
	 * Page currently attached to mMainFrame (0 list, 1 contents); onBackPressed reads it to decide
	 * whether to rebuild or leave.
	 */
	int pageNow = -1;
	/**
	 * Replaced in InitUserGuide by the intent extra; the switches treat values other than 2, 3 and
	 * 4 as category 1, except getCount and getItem, which give 0 for them.
	 */
	int mUserguideCategory = 1;
	
	/**
	 * Index of the entry shown on page 1; the list click sets it and the arrow handlers step it.
	 */
	int mPos;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// UI Init from xml
		InitUserGuide();
	}
	
	/**
	 * Builds both pages from scratch each time it runs, including from onBackPressed, so
	 * listeners, adapter and mPos are all recreated.
	 */
	void InitUserGuide(){
		setContentView(R.layout.smartdiagnosis);
		mMainFrame = (ViewGroup)findViewById(R.id.MainFrame);
		LayoutInflater mLayoutInflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent so the views can be detached and re-added to mMainFrame by
		// SwitchView.
		mMainView0 = (ViewGroup)mLayoutInflater.inflate(R.layout.userguide, null, false);
		mMainView1 = (ViewGroup)mLayoutInflater.inflate(R.layout.userguide_contents, null, false);

		// Reset on every rebuild, so returning from page 1 forgets the last entry.
		mPos = 0;
		
		mMainView0.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView1.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
	
		// 리스트 셋팅
		mList = (ListView)mMainView0.findViewById(R.id.List);
		// 사용자 정의 아답터 사용  	
		mAdapter = new MyAdapter(this, R.layout.userguide_menu);

		// 아답터 설정    	
		mList.setAdapter(mAdapter);

		// Single-entry views
		UserGuideContents_new = (TextView)mMainView0.findViewById(R.id.UserGuideContents_new);
		Message_new = (TextView)mMainView0.findViewById(R.id.Message_new);

		// Contents find View
		mTextViewContents = (TextView)mMainView1.findViewById(R.id.UserGuideContents);
		mTextViewName = (TextView)mMainView1.findViewById(R.id.UserGuideName);
		mTextViewCategory = (TextView)mMainView1.findViewById(R.id.userguide_category);
		mTextViewCount = (TextView)mMainView1.findViewById(R.id.textView1);
		
		Intent i = getIntent();
		// The launching intent must carry extras: getExtras() returns null without them, and this
		// call would then throw.
		mUserguideCategory = i.getExtras().getInt("userguide_category");
		
		mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				
				// SwitchView(1) runs first and hides both arrows when it attaches page 1; the step
				// below only changes the text.
				SwitchView(1);

				// Decrement happens before the index is read, so mPos 3 shows entry 2; at 0
				// nothing moves.
				if(mPos == 0){
					//do nothing
				}else{
					switch (mUserguideCategory) {
					default:
						mTextViewName.setText(DiagnosisUserGuideMenuArray[--mPos]);
						mTextViewContents.setText(DiagnosisUserGuideArray[mPos]);
						break;
					case 2:
						mTextViewName.setText(AccessUserGuideMenuArray[--mPos]);
						mTextViewContents.setText(AccessUserGuideArray[mPos]);
						break;
					case 3:
						mTextViewName.setText(AdaptUserGuideMenuArray[--mPos]);
						mTextViewContents.setText(AdaptUserGuideArray[mPos]);
						break;
					case 4:
						mTextViewName.setText(LaundryUserGuideMenuArray[--mPos]);
						mTextViewContents.setText(LaundryUserGuideArray[mPos]);
						break;
					}

				}
				
				mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
				mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);

			}
	
		});
		
		// 다음 버튼 누를때 
		mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Advances only while a next entry exists: in category 1 (8 entries) mPos 6
				// becomes 7, and then 7+1 == 8 stops further steps. One-entry categories never
				// advance.
				SwitchView(1);

				switch (mUserguideCategory) {
				case 1:
					mTextViewCategory.setText(getString(R.string.txt_title_user));

					if(mPos+1 < DiagnosisUserGuideMenuArray.length){
						Log.e(TAG, "ItemSelect pos  : " + mPos);
						mTextViewName.setText(DiagnosisUserGuideMenuArray[++mPos]);
						mTextViewContents.setText(DiagnosisUserGuideArray[mPos]);
					}
					// Both branches set the forward arrow GONE, so it ends hidden whichever way
					// the check goes.
					if(mPos+1 == DiagnosisUserGuideMenuArray.length){
						// 마지막 페이지 이면 다음 페이지 버튼 없애준다
						mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					}else{
						mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					}
					mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
					break;
				case 2:
					mTextViewCategory.setText(getString(R.string.txt_title_user));

					if(mPos+1 < AccessUserGuideMenuArray.length){
						Log.e(TAG, "ItemSelect pos  : " + mPos);
						mTextViewName.setText(AccessUserGuideMenuArray[++mPos]);
						mTextViewContents.setText(AccessUserGuideArray[mPos]);
					}
					if(mPos+1 == AccessUserGuideMenuArray.length){
						// 마지막 페이지 이면 다음 페이지 버튼 없애준다
						mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					}else{
						mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					}
					mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
					break;
				case 3:
					mTextViewCategory.setText(getString(R.string.txt_title_user));
					Log.e(TAG, "ItemSelect pos  : " + mPos);

					if(mPos+1 < AdaptUserGuideMenuArray.length){
						mTextViewName.setText(AdaptUserGuideMenuArray[++mPos]);
						mTextViewContents.setText(AdaptUserGuideArray[mPos]);
					}
					if(mPos+1 == AdaptUserGuideMenuArray.length){
						// 마지막 페이지 이면 다음 페이지 버튼 없애준다
						mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					}else{
						mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					}
					mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
					break;
				case 4:
					mTextViewCategory.setText(getString(R.string.txt_title_user));
					Log.e(TAG, "ItemSelect pos  : " + mPos);

					if(mPos+1 < LaundryUserGuideMenuArray.length){
						mTextViewName.setText(LaundryUserGuideMenuArray[++mPos]);
						mTextViewContents.setText(LaundryUserGuideArray[mPos]);
					}
					if(mPos+1 == LaundryUserGuideMenuArray.length){
						// 마지막 페이지 이면 다음 페이지 버튼 없애준다
						mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					}else{
						mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					}
					mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
					break;
				default:
					mTextViewCategory.setText(getString(R.string.txt_title_user));
					Log.e(TAG, "ItemSelect pos  : " + mPos);

					if(mPos+1 < DiagnosisUserGuideMenuArray.length){
						mTextViewName.setText(DiagnosisUserGuideMenuArray[++mPos]);
						mTextViewContents.setText(DiagnosisUserGuideArray[mPos]);
					}
					if(mPos+1 == DiagnosisUserGuideMenuArray.length){
						// 마지막 페이지 이면 다음 페이지 버튼 없애준다
						mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					}else{
						mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					}
					mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
					break;
				}

			}
		});
	
		// One-entry categories skip the list and show their only title and body directly on page
		// 0.
		if(mAdapter.getCount() == 1){
			mList.setVisibility(View.GONE);
			Message_new.setVisibility(View.VISIBLE);
			UserGuideContents_new.setVisibility(View.VISIBLE);

			switch (mUserguideCategory) {
			case 1:
				Message_new.setText(DiagnosisUserGuideMenuArray[0]);
				UserGuideContents_new.setText(DiagnosisUserGuideArray[0]);
				break;
			case 2:
				Message_new.setText(AccessUserGuideMenuArray[0]);
				UserGuideContents_new.setText(AccessUserGuideArray[0]);
				break;
			case 3:
				Message_new.setText(AdaptUserGuideMenuArray[0]);
				UserGuideContents_new.setText(AdaptUserGuideArray[0]);
				break;
			case 4:
				Message_new.setText(LaundryUserGuideMenuArray[0]);
				UserGuideContents_new.setText(LaundryUserGuideArray[0]);
				break;
			default:
				Message_new.setText(DiagnosisUserGuideMenuArray[0]);
				UserGuideContents_new.setText(DiagnosisUserGuideArray[0]);
				break;
			}

		} else {
			// Only multi-entry categories make the list visible and register a row listener.
			UserGuideContents_new.setVisibility(View.GONE);
			Message_new.setVisibility(View.GONE);
			mList.setVisibility(View.VISIBLE);
		// ListView의 아이템을 클릭했을 때 반응하는 리스너 등록  
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,	long id) {
				Log.e(TAG, "ItemSelect pos  : " + pos);
				// Stored so the arrow handlers step from the tapped row.
				mPos = pos;
				switch (mUserguideCategory) {
				case 1:
					// Row 5 (the sixth title) in category 1 opens the demo activity without a
					// transition and returns before SwitchView, so this screen stays on the list.
					if(mPos == 5){
						Intent mIntent = new Intent(UserGuide.this, UserGuideSmartDiagnosisDemo.class);
						startActivity(mIntent);
						overridePendingTransition(0, 0);
						return;
					}else{
						mTextViewCategory.setText(getString(R.string.txt_title_user));
						mTextViewName.setText(DiagnosisUserGuideMenuArray[pos]);
						mTextViewContents.setText(DiagnosisUserGuideArray[pos]);

						// Hides the forward arrow on the last entry or the back arrow on the
						// first; SwitchView(1) below, when it attaches page 1, sets both GONE
						// again.
						if(mPos+1 == DiagnosisUserGuideMenuArray.length){
							// 마지막 페이지 이면 다음 페이지 버튼 없애준다
							mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
						}else if(mPos == 0){
							mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
						}
					}
					break;
				case 2:
					mTextViewCategory.setText(getString(R.string.txt_title_user));
					mTextViewName.setText(AccessUserGuideMenuArray[pos]);
					mTextViewContents.setText(AccessUserGuideArray[pos]);
					mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
						mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
					break;
				case 3:
					mTextViewCategory.setText(getString(R.string.txt_title_user));
					mTextViewName.setText(AdaptUserGuideMenuArray[pos]);
					mTextViewContents.setText(AdaptUserGuideArray[pos]);
					mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
					break;
				case 4:
					mTextViewCategory.setText(getString(R.string.txt_title_user));
					mTextViewName.setText(LaundryUserGuideMenuArray[pos]);
					mTextViewContents.setText(LaundryUserGuideArray[pos]);
					mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);
					mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
					break;
				default:
					mTextViewCategory.setText(getString(R.string.txt_title_user));
					mTextViewName.setText(DiagnosisUserGuideMenuArray[pos]);
					mTextViewContents.setText(DiagnosisUserGuideArray[pos]);
					break;
				}

				//   메인 뷰 보여주기 
				SwitchView(1);
			}
		});
		}
		
		
		// Every build starts on the list page.
		SwitchView(0);
			

	}
	
	/**
	 * Clears the frame and attaches the requested page; the title is set only for categories 1–3,
	 * so category 4 keeps the layout's own title text.
	 */
	void SwitchView( int page ){
		if(  curPage != page) {
			mMainFrame.removeAllViews();
			switch( page ){
				case 0:
					switch (mUserguideCategory) {
					case 1:
						((TextView)mMainView0.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_title_guide_diagnosis));
						((TextView)mMainView1.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_title_guide_diagnosis));
						break;
					case 2:
						((TextView)mMainView0.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_title_guide_common));
						((TextView)mMainView1.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_title_guide_common));
						break;
					case 3:
						((TextView)mMainView0.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_title_guide_common));
						((TextView)mMainView1.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_title_guide_common));
						break;
					}

					mMainFrame.addView(mMainView0);
					pageNow = page;
					break;
				case 1:
					// Attaching the contents page always hides both arrows.
					mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p).setVisibility(View.GONE);
					mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p).setVisibility(View.GONE);

					mMainFrame.addView(mMainView1);
					pageNow = page;
					break;
			}
		}
	}
	
	/**
	 * Shared by the home button on both pages: home opens SmartDiagnosis with
	 * FLAG_ACTIVITY_CLEAR_TOP; a btnTitleMissed click would open a new UserGuide with category 4.
	 */
	View.OnClickListener BarSelection = new View.OnClickListener() {
		public void onClick(View v) {
			switch(v.getId()) {
	        	case R.id.btnTitleHome:
	        		Intent intent = new Intent(getBaseContext(),
							SmartDiagnosis.class);
	    			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
	        		break;
	        	case R.id.btnTitleMissed:
	        		Intent guideIntent = new Intent(getBaseContext(),
							UserGuide.class);
					guideIntent.putExtra("userguide_category", 4);
					startActivity(guideIntent);
	        		break;
	        default :
	      break;
	      }

	    }
	};
	
	// 사용자 정의 아답터  	  
	private class MyAdapter extends BaseAdapter {    
		
		private LayoutInflater mInflater;    
		private int _layout;

		public MyAdapter(Context context, int layout){        
			mInflater = LayoutInflater.from(context);       
			_layout = layout; 
		}    

		@Override    
		public int getCount() {    
			int k = 0;
			switch (mUserguideCategory) {
			case 1:
				k = DiagnosisUserGuideMenuArray.length; 
				break;
			case 2:
				k = AccessUserGuideMenuArray.length;
				break;
			case 3:
				k = AdaptUserGuideMenuArray.length;
				break;
			case 4:
				k = LaundryUserGuideMenuArray.length;
				break;
			}

			return k;
		}    

		@Override    
		public Integer getItem(int position) {    
			int k = 0;
			switch (mUserguideCategory) {
			case 1:
				k =  DiagnosisUserGuideMenuArray[position];
				break;
			case 2:
				k =  AccessUserGuideMenuArray[position];
				break;
			case 3:
				k =  AdaptUserGuideMenuArray[position];
				break;
			case 4:
				k =  LaundryUserGuideMenuArray[position];
				break;
			}
			
			return k;    
		}    

		@Override    
		public long getItemId(int position) {    
			return position;    
		}    

		@Override    
		public View getView(int pos, View convertView, ViewGroup parent) { 
			if (convertView == null) {        
				convertView = mInflater.inflate(_layout, parent, false); 
			}     

			TextView mText = (TextView)convertView.findViewById(R.id.Message);              
			TextView mTextnum = (TextView)convertView.findViewById(R.id.txtNumber);
			
			mText.setText(getItem(pos));
			// Row numbers are shown 1-based: position 0 displays "1".
			mTextnum.setText(Integer.toString(pos+1));      
			return convertView;
		}    
	}
	
	@Override
	public void onBackPressed() {
		// On the contents page, back rebuilds the screen and returns to the list instead of
		// finishing; any exception during the rebuild is swallowed.
		if(pageNow == 1){
			try{
				InitUserGuide();
			}catch(Exception e){

			}
		}else {
			// On the list page, back leaves the activity as usual.
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onResume() {
		Log.e(TAG, "onResume");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.e(TAG, "onPause");
		super.onPause();
	}
	
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onStop() {
		Log.e("Access onStop()", "Access onStop()");
		super.onStop();
	}
	
}
