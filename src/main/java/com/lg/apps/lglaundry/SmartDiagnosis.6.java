package com.lg.apps.lglaundry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.dm.DmEntity;
import com.lg.apps.lglaundrydiagnosis.global.DebugLog;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;
import com.lg.apps.lglaundrydiagnosis.global.SessionKeep;
import com.lg.apps.lglaundrydiagnosis.global.WaveformView;
import com.lge.android.smartdiagnosis.core.Recorder;
import java.util.List;

public class SmartDiagnosis extends JsonService implements
		GestureDetector.OnGestureListener {

	TickThread mThread2;
	Handler mHandler;

	private boolean bThreadStop = false;
	Handler mDiagHandler;
	boolean mTickThreadRun;
	int mTickSec;
	ViewGroup mMainFrame;

	boolean optFinish;
	boolean optDiagnoseStatus;
	boolean optSelectMiss;
	boolean optDemo;
	int switchlistview;
	DmEntity mEntity;
	List<DmEntity> mEntityList;
	String mLoginID;
	String m_modelNm;
	String mModelType;
	ViewGroup mMainView0;
	ViewGroup mMainView1;
	ViewGroup mMainView2;
	ViewGroup mMainView4;
	ViewGroup mMainView10;
	ViewGroup mMainView12;
	ViewGroup mMainView_err;
	ViewGroup mviewsoundpro;
	String white, gray;
	FrameLayout progress_image;
	private WaveformView waveformView_new;
	String mKR_WasherGuideTitle1[], mKR_WasherGuideTitle2_newtl[],
			mKR_StylerGuideTitle1[], mKR_StylerGuideTitle2_newstyler[],
			mKR_WasherGuideTitle2_newfl[];
	String mWW_FrontWasherGuideTitle1[], mWW_FrontWasherGuideTitle2[],
			mWW_DishGuideTitle1[], mWW_DishGuideTitle2[],
			mWW_DryerGuideTitle1[], mWW_DryerGuideTitle2[],
			mWW_TopWasherGuideTitle1[], mWW_TopWasherGuideTitle2[];
	private PopupWindow mSupportPopup;

	PopupWindow mFailPopup;

	int[] mTick_progress;

	@Override
	protected void onStart() {
		super.onStart();
	}

	void smartdiagnosismodelselectdelete() {
		SwitchView(12);

		Log.e("SmartAccessModelSelect1", "SmartAccessModelSelect1");

		int index = -1;
		mModelType = "202";

		// Setting i to the list size stops the loop at the first entity whose device type is
		// "202".
		for (int i = 0; i < mEntityList.size(); i++) {
			if (mModelType.equals(mEntityList.get(i).getDeviceType())) {
				index = i;
				i = mEntityList.size();
			}
		}

		// Message 16 is posted when no entity in the list has device type "202".
		if (index == -1) {
			// no device of the requested type in the list
			Message msg = new Message();
			msg.what = 16;
			mHandler.sendMessage(msg);
		} else {
			mEntity = mEntityList.get(index);
			setJsonService(mEntity, mLoginID);
			SwitchView(12);
			m_modelNm = mEntity.getModelNm();
			StartTRIThread st = new StartTRIThread();
			st.start();
		}
	}

	class StartTRIThread extends Thread {
		@Override
		public void run() {
			try {
				DebugLog.logD("SmartDiagnosis", "Wi-Fi Diagnosis is impossible");
				// This thread only logs and posts message 27. It never contacts the device.
				mHandler.sendEmptyMessage(27);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Counts mTickSec down about once a second until it reaches -3,
	// then posts message 3 and stops.
	class TickThread extends Thread {
		@Override
		public void run() {
			Log.e("TickThread Start", "TickThread Start");
			// Each pass sleeps 1010 ms before checking, so a start of 40 sends message 6 forty
			// times (while mTickSec is 40 down to 1). Three more passes take it to -3, and message
			// 3 goes out on the 44th pass, about 44.4 s after start.
			while (mTickThreadRun) {
				try {
					Thread.sleep(1010);
					if (mTickSec > 0) {
						mHandler.sendEmptyMessage(6);
					}
					if (mTickSec == -3) {
						Message msg = new Message();
						msg.what = 3;
						mTickThreadRun = false;
						mHandler.sendMessage(msg);
						break;
					}
					Log.e("TickThread Start", Integer.toString(mTickSec));
					mTickSec--;
				} catch (Exception e1) {
					// An interrupt from PopupThreadStop lands here. The loop then exits only
					// because mTickThreadRun was cleared before the interrupt.
					Log.i("Exception", "tickThread Exception >>>" + e1.toString());
				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.logE("SmartDiagnosis", "onActivityResult : " + resultCode);
		DebugLog.logE("SmartDiagnosis", "onActivityrequestCode : " + requestCode);

		// Both codes must equal 888 before view 13 is shown.
		if ((requestCode == RESULT_CODE_LOGIN_ACTIVITY)
				&& (resultCode == RESULT_CODE_LOGIN_ACTIVITY)) {
			SwitchView(13);
		}
	}

	@Override
	protected void onResume() {
		Log.e("SmartDiagnosis", "onResume");
		super.onResume();
	}

	/**
	 * Exact, case-sensitive match against two-letter codes only.
	 */
	private boolean isSupportLanguage(String locale) {
		if (locale.equals("en") || locale.equals("es") || locale.equals("pt")
				|| locale.equals("ko")) {
			return true;
		}

		return false;
	}

	private void showSupportPopup() {

		View view = View.inflate(SmartDiagnosis.this, R.layout.show_support_popup, null);
		mSupportPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSupportPopup != null) {
					mSupportPopup.dismiss();
					mSupportPopup = null;
				}
			}
		});

		// Anchored to mMainView0, so this must run while that view is still set; onDestroy nulls
		// it.
		mSupportPopup.showAtLocation(mMainView0, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onPause() {
		Log.e("SmartDiagnosis", "onPause");
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		try {
            // Stops the tick thread, recorder and graph callbacks before the view fields below are
            // nulled.
            PopupThreadStop();
			super.onDestroy();
			mMainFrame = null;
			mMainView0 = null;
			mMainView1 = null;
			mMainView2 = null;
			mMainView4 = null;
			mMainView10 = null;
			mMainView12 = null;
			mMainView_err=null;

			System.gc();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Recorder r;

	/**
	 * A Thread can be started only once, so callers must assign a fresh TickThread to mThread2
	 * first. The run flag must be true before start() or the loop ends at once. setDaemon must
	 * also come before start().
	 */
	void PopupThreadStart() {
		if (mThread2 != null) {
			bThreadStop = false;
			mTickThreadRun = true;
			mThread2.setDaemon(true);
			mThread2.start();
		}
		Log.e("SmartDiagnosis", "ThreadStart");
	}

	/**
	 * Clears mTickThreadRun before interrupting, so the tick loop sees the flag when its sleep is
	 * interrupted. Safe to call repeatedly: r is nulled and mThread2 is only interrupted.
	 */
	void PopupThreadStop() {
		try {
			Log.e("SmartDiagnosis", "ThreadStop in try");
			if (r != null)
				r.stopRecord();
			r = null;
			bThreadStop = true;
			if (mThread2 != null) {
				mTickThreadRun = false;
				mThread2.interrupt();
			}
            handler.removeCallbacks(graphThread);
			Log.e("ThreadStop", "ThreadStop()");
		} catch (Exception e) {
			Log.e("ThreadStop() Exception", "Exception >>>"
					+ e.toString());
		}
		Log.e("SmartDiagnosis", "ThreadStop");

	}

	void showAlert(String title_, String message_) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);

			adb.setPositiveButton(getString(com.lg.apps.lglaundrydiagnosis.global.R.string.close_txt),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							closeAlertDlg();
						}
					});

			// Consuming the back key means this dialog closes only through its close button.
			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					boolean consume = false;
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						Log.e("SmartAccessActivity",
								" ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						consume = true;
					} else {
						consume = false;
					}
					return consume;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);

		} catch (Exception e1) {
			Log.e("Exception - alert", e1.toString());
		}
	}

	void showAlert(String title_, String message_, final int ViewNum) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setPositiveButton(getString(com.lg.apps.lglaundrydiagnosis.global.R.string.close_txt),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							closeAlertDlg();
							// The view switch runs after the dialog is closed, so it happens only
							// when the close button is pressed.
							SwitchView(ViewNum);
						}
					});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					boolean consume = false;
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						Log.e("SmartAccessActivity",
								" ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						consume = true;
					} else {
						consume = false;
					}
					return consume;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);

		} catch (Exception e1) {
			Log.e("Exception - alert", e1.toString());
		}
	}

	/**
	 * Copies entries up to the first -1 and replaces each 0 with 1100. For example, {500, 0, -1,
	 * 7} becomes {500, 1100}. If the first entry is -1, the count falls back to 3 and the result
	 * is {0, 0, 0}. The array must hold at least one element, because parameter[0] is read even
	 * when the count is 0.
	 */
	public static int[] changeLogic(int[] parameter) {
		int count = 0;
		for (int j = 0; j < parameter.length; j++) {
			if (parameter[j] == -1) {
				break;
			}
			count++;
		}
		DebugLog.logD("SmartDiagnosis", "changeLogic() : count : " + count);

		if (count == 0) {
			count = 3;
		}
		int[] logic = new int[count];
		for (int i = 0; count > i; i++) {
			if (parameter[i] == -1) {
				break;
			}
			logic[i] = parameter[i];
			if (logic[i] == 0) {
				logic[i] = 1100;
			}
		}
		for (int i = 0; i < logic.length; i++) {

			DebugLog.logD("SmartDiagnosis", "changeLogic() logic[" + i + "] : " + logic[i]);
		}

		return logic;
	}

	@Override
	public void onBackPressed() {
		// Resets the guide page on every back press, whatever page is current.
		mGuidePage = -1;
		DialogInterface.OnClickListener mClick = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// -2 is DialogInterface.BUTTON_NEGATIVE, which the dialog below labels with
				// yes_text. "Yes" therefore exits and "No" (positive) only dismisses.
				if (whichButton == -2) { // exit

					try {
						new LogoutThreadDM().start();
					} catch (Exception e) {
						e.printStackTrace();
					}
					editor.putBoolean("mDeviceIDPopupStatus", false);
					editor.commit();

					SessionKeep.EndSession();

					finish();
				}
			}
		};

		switch (pageNow) {
		case 0:
			try {
				StopReciveThread();
				disConnect();
				threadStop();

				new AlertDialog.Builder(SmartDiagnosis.this)
						.setTitle("")
						.setMessage(R.string.exit_msg)
						.setNegativeButton(R.string.yes_text, mClick)
						.setPositiveButton(R.string.no_text, mClick).show();
			} catch (Exception e) {
			}
			break;
		case 1:
			PopupThreadStop();
			SwitchView(0);
			break;
		case 2:
			Log.i("SmartDiagnosis", "onBackPressed() - pagenow : 2, execute PopupThreadStop()");
			PopupThreadStop();

			SwitchView(1);
			break;
		case 3:
			SwitchView(2);
			break;
		case 4:
			SwitchView(111);
			break;
		case 5:
			SwitchView(2);
			break;
		case 6:
			optDemo = false;
			SwitchView(0);
			break;
		case 8:
			SwitchView(0);
			break;
		case 9:
			SwitchView(0);
			break;
		case 10:
			// Returns to whichever view was stored in mTempview before page 10 was shown.
			SwitchView(mTempview);
			break;
		case 11:
			SwitchView(0);
			break;
		case 13:
			SwitchView(0);
			break;
		case 14:
			SwitchView(0);
			break;
		case 15:
			SwitchView(11);
			break;
		case 16:

			SwitchView(11);

			break;
		case 30:
			SwitchView(11);
			break;
		case 50:
			PopupThreadStop();
			SwitchView(1);
			break;
		case 55:
			// Only options 11 to 14 map back to views 51 to 54. Any other option leaves the page
			// unchanged.
			if (curOption == 11) {
				SwitchView(51);
			} else if (curOption == 12) {
				SwitchView(52);
			} else if (curOption == 13) {
				SwitchView(53);
			} else if (curOption == 14) {
				SwitchView(54);
			}
			break;

		case 111:
			DialogInterface.OnClickListener btnClick = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichBtn) {

					// As in the exit dialog, the negative button carries yes_text and leaves the
					// sound diagnosis for view 1.
					if (whichBtn == DialogInterface.BUTTON_NEGATIVE) { // 종료
						closeAlertDlg();
						SwitchView(1);
					} else if (whichBtn == DialogInterface.BUTTON_POSITIVE) { // 취소

						closeAlertDlg();
					}
				}
			};
			AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(
					this);
			alertDialogBuilder1.setTitle(R.string.txt_notify)
					.setMessage(R.string.txt_diagnosis_exit_msg_sound)
					.setNegativeButton(R.string.yes_text, btnClick)
					.setPositiveButton(R.string.no_text, btnClick);
			ShowAlertDlg(alertDialogBuilder1);
			break;
		default:
			break;
		}
	}

	void MakeFailpopupWindow(View backView) {
		// popup
		View v = View.inflate(SmartDiagnosis.this,
				R.layout.record_popup_retry, null);
		// Portuguese gets a smaller retry label size of 16.
		if (lancode.equalsIgnoreCase("pt")) {
			TextView Retry = (TextView) v.findViewById(R.id.ButtonRetry);
			Retry.setTextSize(16);
		}
		mFailPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		View back = backView.findViewById(R.id.Record_Back);

		v.findViewById(R.id.ButtonRetry).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mFailPopup != null) {
							mFailPopup.dismiss();
							mFailPopup = null;
							PopupThreadStop();
							progress_image
									.setBackgroundResource(mTick_progress[0]);
							mtxtMin1.setText("0");
							mtxtMin2.setText("0");
							mtxtSec1.setText("4");
							mtxtSec2.setText("0");
							waveformView_new = (WaveformView) mviewsoundpro
									.findViewById(R.id.graph);
							// 30 + 10 = 40 seconds, matching the "00:40" written into the four
							// digit fields above.
							mTickSec = 30 + 10;
							mDiagHandler.sendEmptyMessage(10);
							// The previous TickThread cannot be restarted, so a new one is needed
							// for each retry.
							mThread2 = new TickThread();
							PopupThreadStart();
						}
					}
				});

		v.findViewById(R.id.ButtonCancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mFailPopup != null) {
							mFailPopup.dismiss();
							mFailPopup = null;
							SwitchView(1);
						}
					}
				});
		mFailPopup.showAtLocation(back, Gravity.CENTER, 0, 0);
	}

	void SuccessDiagnosisMovePage() {

		// If both flags are set, both switches run and switchlistview is the view left showing.
		if (optSelectMiss) {
			optSelectMiss = false;

			SwitchView(1);
		}

		if (optFinish) {
			optFinish = false;
			optDiagnoseStatus = false;
			SwitchView(switchlistview);
		}

	}
	
	class LogoutThreadDM extends Thread {
		public void run() {
			if (mService != null) {
				try {
					Log.e("Logout!",
							"logout : " + mEntityList.get(0).getReturnCd());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * page indexes the title arrays directly, so each array must be longer than the largest page
	 * used. next_record passes 2 and 3. For "ko", options 0 and 7 have their own second titles and
	 * every other option uses the _newtl set. Elsewhere, options other than 0, 1, 2 and 4 fall
	 * back to the front washer titles.
	 */
	public void setGuideTitle(int page){
		if (lancode.equals("ko")) {
			if (curOption == 0){
				mTextGuideTitle1.setText(mKR_WasherGuideTitle1[page]);
				mTextGuideTitle2.setText(mKR_WasherGuideTitle2_newfl[page]);
			}
			else if (curOption == 7){
				mTextGuideTitle1.setText(mKR_StylerGuideTitle1[page]);
				mTextGuideTitle2.setText(mKR_StylerGuideTitle2_newstyler[page]);
			}
			else {
				mTextGuideTitle1.setText(mKR_WasherGuideTitle1[page]);
				mTextGuideTitle2.setText(mKR_WasherGuideTitle2_newtl[page]);
			}
		}
		else{
			if (curOption == 0){
				mTextGuideTitle1.setText(mWW_FrontWasherGuideTitle1[page]);
				mTextGuideTitle2.setText(mWW_FrontWasherGuideTitle2[page]);
			}
		else if (curOption == 1){
				mTextGuideTitle1.setText(mWW_TopWasherGuideTitle1[page]);
				mTextGuideTitle2.setText(mWW_TopWasherGuideTitle2[page]);
			}
			else if (curOption == 2){
				mTextGuideTitle1.setText(mWW_DryerGuideTitle1[page]);
				mTextGuideTitle2.setText(mWW_DryerGuideTitle2[page]);
				
			}
			else if (curOption == 4){
				mTextGuideTitle1.setText(mWW_DishGuideTitle1[page]);
				mTextGuideTitle2.setText(mWW_DishGuideTitle2[page]);
			}
			else {
				mTextGuideTitle1.setText(mWW_FrontWasherGuideTitle1[page]);
				mTextGuideTitle2.setText(mWW_FrontWasherGuideTitle2[page]);
			}
		}
	}
	/**
	 * Steps 1 and 2 advance to guide pages 2 and 3 and move the highlight to the next step label.
	 * Step 3 greys its label and moves to view 50. Other values only store mGuidePage.
	 */
	public void next_record(int switchvalue){
		mGuidePage = switchvalue;
		switch (mGuidePage) {
		case 1:
			mGuidePage++;
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(
					R.drawable.sound_guide_sel_02);
			((TextView) mMainView2.findViewById(R.id.txt_1step))
					.setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_2step))
					.setTextColor(Color.parseColor(white));
			setGuideTitle(mGuidePage);
			changeRecordImg(mGuidePage);
			break;
		case 2:
			mGuidePage++;
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(
					R.drawable.sound_guide_sel_03);
			((TextView) mMainView2.findViewById(R.id.txt_2step))
					.setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_3step))
					.setTextColor(Color.parseColor(white));
			setGuideTitle(mGuidePage);
			changeRecordImg(mGuidePage);
			break;
		case 3:
			((TextView) mMainView2.findViewById(R.id.txt_3step))
					.setTextColor(Color.parseColor(gray));
			SwitchView(50);
			break;

		default:
			break;
		}
	}
	
	private Handler handler;
	private GraphThread graphThread;
	
	int pageNow;
	int mTempview;
	int curOption;
	int mGuidePage;
	TextView mTextGuideTitle1;
	TextView mTextGuideTitle2;
	TextView mtxtMin1;
	TextView mtxtMin2;
	TextView mtxtSec1;
	TextView mtxtSec2;
	static String lancode;
	private SharedPreferences.Editor editor;
	public static int RESULT_CODE_LOGIN_ACTIVITY = 888;
}
