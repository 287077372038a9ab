package com.lg.apps.lglaundry;

import android.graphics.Color;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;
import com.lg.apps.lglaundrydiagnosis.global.WaveformView;

public class SmartDiagnosis extends JsonService implements
		GestureDetector.OnGestureListener {

	int curOption;
	boolean popupStatus;

	PopupWindow mPreLoginDiagnosisPopup;
	private WaveformView waveformView_new;
	TextView mTextViewOpt;
	TextView mTextViewOpt02;

	boolean mSmartDiagnosisPreLoginViewStatus;

	ViewGroup mviewsoundpro;
	ViewGroup mMainView0;
	int sound;

	static String lancode;
	Handler mDiagHandler;
	private GestureDetector gd;
	FrameLayout progress_image;
	TextView mtxtMin1, mtxtMin2, mtxtSec1, mtxtSec2;

	int[] mTick_progress;

	String white;
	String gray;

	String[] mKR_WasherGuideTitle1;
	String[] mKR_WasherGuideTitle2_newfl;
	String[] mKR_StylerGuideTitle1;
	String[] mKR_StylerGuideTitle2_newstyler;

	String[] mWW_FrontWasherGuideTitle1;
	String[] mWW_FrontWasherGuideTitle2;


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = false;
		try {
			// Any exception from the detector, a null gd included, is swallowed and the event is
			// reported as not handled.
			ret = gd.onTouchEvent(event);
		} catch (Exception ex) {
		}
		return (ret);
	}


	void newsoundview() {
		SwitchView(sound);
	}

	void UpdateTitle2() {
		// Options 3, 5, 6 and any other value leave the text unchanged.
		switch (this.curOption) {
		case 0:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 1:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 2:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 4:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 7:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		}
	}

	void UpdateTitle3() {
		switch (this.curOption) {
		case 0:
			mTextViewOpt02.setText(R.string.txt_demo_sub_title);
			break;
		case 1:
			mTextViewOpt02.setText(R.string.txt_demo_sub_title);
			break;
		case 2:
			mTextViewOpt02.setText(R.string.txt_demo_sub_title);
			break;
		case 4:
			mTextViewOpt02.setText(R.string.txt_demo_sub_title);
			break;
		case 7:
			mTextViewOpt02.setText(R.string.txt_demo_sub_title);
			break;
		}
	}

	void MakePreDiagnosisPopupWindows() {
		View diagnosisLayout = View.inflate(this, R.layout.diagnosis_pupup, null);
		mPreLoginDiagnosisPopup = new PopupWindow(diagnosisLayout,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		diagnosisLayout.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						popupStatus = false;
						mPreLoginDiagnosisPopup.dismiss();

						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						SwitchView(1);
					}
				});

		CheckBox diagnosisDontshowAgain = (CheckBox) diagnosisLayout
				.findViewById(R.id.diagnosisDontshowAgain);
		diagnosisDontshowAgain
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// This only records the check box state.
						if (isChecked == true) {

							mSmartDiagnosisPreLoginViewStatus = true;
						} else {
							mSmartDiagnosisPreLoginViewStatus = false;
						}
					}
				});

		// mMainView0 must already be attached to a window, or showing the popup fails.
		mPreLoginDiagnosisPopup.showAtLocation(mMainView0, Gravity.CENTER, 0,
				0);
	}


	void InitializationLight(ViewGroup v) {

		// Step 1 is drawn white and steps 2 and 3 gray. white and gray must hold color strings
		// Color.parseColor accepts, or it throws IllegalArgumentException.
		v.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
		((TextView)v.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
		((TextView)v.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
		((TextView)v.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));

		PopupThreadStop();

		// mTick_progress needs at least one entry; index 0 is the start frame.
		progress_image.setBackgroundResource(mTick_progress[0]);

		// The four digits read as 00:40, two for minutes and two for seconds.
		mtxtMin1.setText("0");
		mtxtMin2.setText("0");
		mtxtSec1.setText("4");
		mtxtSec2.setText("0");


		// The graph is looked up in mviewsoundpro, not in v, and is set before message 10 is sent.
		waveformView_new = (WaveformView)mviewsoundpro.findViewById(R.id.graph);
		mDiagHandler.sendEmptyMessage(10);


		// Only the code "ko" picks the Korean texts; every other language gets the front washer
		// texts. All guide arrays are read at index 1, so each needs at least two entries.
		if(lancode.equals("ko")) {
			// option 7 uses the styler guide texts
			if(curOption == 7) {
				((TextView)v.findViewById(R.id.TextGuideTitle1)).setText(mKR_StylerGuideTitle1[1]);
				((TextView)v.findViewById(R.id.TextGuideTitle2)).setText(mKR_StylerGuideTitle2_newstyler[1]);
			}
			else {
				((TextView)v.findViewById(R.id.TextGuideTitle1)).setText(mKR_WasherGuideTitle1[1]);
				((TextView)v.findViewById(R.id.TextGuideTitle2)).setText(mKR_WasherGuideTitle2_newfl[1]);
			}
		}
		else {
			((TextView)v.findViewById(R.id.TextGuideTitle1)).setText(mWW_FrontWasherGuideTitle1[1]);
			((TextView)v.findViewById(R.id.TextGuideTitle2)).setText(mWW_FrontWasherGuideTitle2[1]);
		}

		((ImageView)v.findViewById(R.id.ImageGuide)).setVisibility(View.VISIBLE);

	}
}
