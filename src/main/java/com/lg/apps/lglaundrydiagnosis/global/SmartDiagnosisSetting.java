/*
 * Runs the settings screen, which shows the app version and the diagnosis core version, opens a
 * license dialog, returns home and lets the user pick a country. The country picker is a
 * SelectCountryPopup seeded from the "country" preference each time it opens. Its dismiss listener
 * writes the chosen index to both CountryData and that preference. Alert dialogs go through
 * ShowAlertDlg and closeAlertDlg, which share mAlertDlg, so only one dialog is tracked at a time.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lge.android.smartdiagnosis.core.Demodulator;

public class SmartDiagnosisSetting extends Activity {
	private final String TAG = "SmartDiagnosisSetting";
	TextView mTextViewAppVer = null;
	private SelectCountryPopup mDialSelectCoutryPopup = null;
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
	int country;
	
	LinearLayout mLicenseInfoContents 		= null;
	Button       btnHome 					= null;
	
	private PopupWindow mSupportPopup 				= null;
	CountryData mCountry;
	TextView mTextViewDiagnosisCoreVer = null;
	private AlertDialog mAlertDlg 					= null;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.smartdiagnosis_setting);
		
		mCountry = CountryData.getInstance();
		
		// Built once per screen and reused on every open, so its selection persists between
		// openings until it is reseeded.
		mDialSelectCoutryPopup = new SelectCountryPopup(this, R.style.Dialog);
		
		// The private preference file and its key are both "country"; the same editor is reused
		// for every save.
		settings = getSharedPreferences("country", MODE_PRIVATE);
		editor = settings.edit();
		
   		mLicenseInfoContents =  (LinearLayout)findViewById(R.id.LicenseInfoContents);
   		mLicenseInfoContents.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder ad = new AlertDialog.Builder(SmartDiagnosisSetting.this);

				ad.setTitle(R.string.txt_smart_settings_license_title);
 				ad.setMessage(R.string.txt_smart_settings_license_info);
 				
				ad.setPositiveButton(R.string.close_txt,
 						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
 					    closeAlertDlg();

 					}
 				});
				
				ShowAlertDlg(ad);
			}

		});
   		
   		btnHome = (Button)findViewById(R.id.smartdiagnosis_setting_btnTitleHome);
   		btnHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// No intent flags are set here; finish() removes this screen after SmartDiagnosis
				// is started.
				Intent intent = new Intent();
				intent.setClass(SmartDiagnosisSetting.this, SmartDiagnosis.class);
				startActivity(intent);
				finish();  
			}
		});

   		// Stays "-" when the package lookup fails; otherwise it becomes the localized label, a
   		// space and versionName.
   		String menuTextSub = "-";
    	try 
    	{
			final PackageInfo packageInfo = getBaseContext().getPackageManager()
					.getPackageInfo(getBaseContext().getPackageName(), 0);
			menuTextSub = getString(R.string.txt_smart_settings_AppVersion_LG)
					+ " " + packageInfo.versionName;
		} 
    	catch (PackageManager.NameNotFoundException e) 
    	{
			e.printStackTrace();
		}


    	mTextViewDiagnosisCoreVer = (TextView)findViewById(R.id.diagnosis_core_version_value);
    	
		try
		{
			// Formats as major.minor, so major 2 and minor 5 give "2.5"; any exception, including
			// one from the Demodulator calls, shows "-" instead.
			String core_ver = new StringBuilder().append(Demodulator.GetVersionMajor()).append(".").append(Demodulator.GetVersionMinor()).toString();
			mTextViewDiagnosisCoreVer.setText(core_ver);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			mTextViewDiagnosisCoreVer.setText("-");			
		}
   		
   		
   		TextView countrySetting = (TextView)findViewById(R.id.smartdiagnosis_setting_TextView_Country_setting_info);
		countrySetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Index 0 is used when no country has been saved yet.
				mDialSelectCoutryPopup.setSelectCountryIndex(settings.getInt("country", 0));
				mDialSelectCoutryPopup.show();
			}
		});
		
  		mDialSelectCoutryPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
		 			@Override
		 			public void onDismiss(DialogInterface dialog) {
		 				
		 				// Every dismissal, including one by Back, saves the current index;
		 				// commit() writes synchronously before the log reads the value back.
		 				mCountry.setCountry(mDialSelectCoutryPopup.getSelectCountryIndex());
		 				
		 				editor.putInt("country", mDialSelectCoutryPopup.getSelectCountryIndex());
		 		        editor.commit();
		 		        
		 				Log.i("SmartDiagnosisSetting","mCountry.getCountry() = " + mCountry.getCountry()+"  settings.getInt(country, -1) = "+settings.getInt("country", -1));
		 			}
		 		});
  		

  		mTextViewAppVer = (TextView)findViewById(R.id.smartdiagnosis_setting_appversion_value);
  		mTextViewAppVer.setText(menuTextSub);  
	}
	
	private void showSupportPopup(){
		View view = View.inflate(this, R.layout.show_support_popup,null);       
		mSupportPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.MATCH_PARENT,true);
		view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				   if ( mSupportPopup != null )
					   {
						   mSupportPopup.dismiss();
						   mSupportPopup = null;
					   } 
				
			}
		});
		View mParentView = View.inflate(this, R.layout.smartdiagnosis_setting,null); 
		mSupportPopup.showAtLocation(mParentView, Gravity.CENTER, 0, 0);
	}
	
	void closeAlertDlg() 
	{
		if (mAlertDlg != null) 
		{
			mAlertDlg.dismiss();
			// Nulling the field marks no dialog as tracked, so a second close does nothing.
			mAlertDlg = null;
		}
	}
	void ShowAlertDlg(AlertDialog.Builder adb)
	{
		// A dialog still tracked, even one already closed with Back, is closed before the new one
		// is shown.
		if (mAlertDlg != null)
		{
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		// Outside touches do not close the dialog; only its button or Back does.
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
		
	}
}
