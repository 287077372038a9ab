/*
 * Shows a fixed diagnosis demo page opened from the guide list. The home button opens
 * SmartDiagnosis with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity, and back leaves it with
 * no transition animation.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

public class UserGuideSmartDiagnosisDemo extends Activity {

	final String TAG = "UserGuideSmartDiagnosisDemo";

	/**
	 * This class never reads or writes this flag.
	 */
	public static  boolean mIsPressHomeKey = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userguide_contents_diag_demo);
		((TextView)findViewById(R.id.txtTitle)).setText(R.string.txt_title_guide_diagnosis);

		Button btnHome = (Button) findViewById(R.id.btnTitleHome);
		btnHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getBaseContext(),
						SmartDiagnosis.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}

		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so it replaces the exit animation of the finish that back triggers.
		overridePendingTransition(0, 0);        
	}
}
