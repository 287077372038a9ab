/*
 * Runs a splash screen that, three seconds after gaining focus, either shows the country picker
 * (when no country has been saved) or opens SmartDiagnosis and finishes. It also serves as the
 * target of laundry push messages: when started with extras that lack "launch", it wakes the
 * screen and loads the message type, device and error fields, either from the extras or from the
 * copies in "LaundryPushSettings". AddPushNoti turns those fields into a status-bar notification
 * that opens this activity again. mHandler drives every delayed step, and each exit path clears
 * its queued messages.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.List;

import com.lg.apps.lglaundry.SmartDiagnosis;

public class Intro extends Activity {

	private final String TAG = Intro.class.getSimpleName();

	private final String PUSH_POPUP_TAG = "PushPopup";

	/**
	 * Type codes compared with the PushMsgType value. Only PUSH_MESSAGE_ERROR also carries the
	 * error-code and hour/minute fields.
	 */
	public final String PUSH_MESSAGE_COMPLETE = "0000";
	public final String PUSH_MESSAGE_ERROR = "0100";

	public final String PUSH_MESSAGE_SMARTREADY_ON = "0201";
	public final String PUSH_MESSAGE_SMARTREADY_OFF = "0200";

	/**
	 * Device codes compared with PushMsgDev to pick washer or dryer text. Any other code leaves
	 * the text null.
	 */
	public final String PUSH_MESSAGE_DEV_WASHER = "201";
	public final String PUSH_MESSAGE_DEV_DRYER = "202";

	private final int PUSH_POPUP_WAIT_TIME = 10000;

	/**
	 * PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER is a what-code on mHandler. PUSH_ERROR_NOTI is the
	 * notification id used by every notify and cancel, so a new notification always replaces the
	 * earlier one.
	 */
	private final int PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER = 50;
	private final int PUSH_ERROR_NOTI = 6000;
	private final int PUSH_VIBRATOR_TIME = 500;

	/**
	 * Filled in onCreate and read by AddPushNoti and the title and text getters. mPushMsgType
	 * stays null on the plain launch paths.
	 */
	private String mPushMsgType = null;
	private String mPushMsgDev = null;
	private String mPushMsgErrCode = null;
	private String mPushMsgTm_H = null;
	private String mPushMsgTm_M = null;

	View mPushBackgroundView = null;
	PopupWindow mPushCompletePopup = null;
	PopupWindow mPushSmartReadyPopup = null;
	PopupWindow mPushErrorPopup = null;

	/**
	 * push_settings is the "LaundryPushSettings" file, which holds the message copies and the
	 * alarm options. settings/editor point to the "country" file.
	 */
	private SharedPreferences push_settings = null;
	private SharedPreferences.Editor push_editor = null;

	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
	/**
	 * 국가 선택 팝업 클래스
	 */
	private SelectCountryPopup mDialSelectCoutryPopup = null;
	/**
	 * 국가 정보 클래스
	 */
	CountryData mCountry;

	String[] Washer_US_ErrorName_Array;
	String[] Washer_US_ErrorMessage_Array;

	String[] Dryer_US_ErrorName_Array;
	String[] Dryer_US_ErrorMessage_Array;

	/**
	 * 핸들러 처리
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Intent intent;
			try {
				// 국가선택 다이얼로그 실행
				if (msg.what == 300) {
					mDialSelectCoutryPopup.show();
				}
				// Main 화면으로 이동하기 위해서 Intent 처리
				else if (msg.what == 400) {

					intent = new Intent(getBaseContext(), SmartDiagnosis.class);
					startActivity(intent);
					// Finishing here keeps Back on the main screen from returning to the splash.
					finish();
					System.gc();
				}
				else if (msg.what == PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER)
				{
					AddPushNoti();
				}
	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 국가 선택을 나타내는 다이얼로그 생성
		mDialSelectCoutryPopup = new SelectCountryPopup(this, R.style.Dialog);

		// 국가 정보 인스턴스
		mCountry = CountryData.getInstance();

		// App에서 선택된 국가 정보를 불러오고 해당 국가 정보를 global 변수에 저장함
		settings = getSharedPreferences("country", Activity.MODE_PRIVATE);
		editor = settings.edit();
		// -1, the default when nothing is stored, means no country has been chosen.
		// onWindowFocusChanged tests that value to choose between the picker and the main screen.
		mCountry.setCountry(settings.getInt("country", -1));
		DebugLog.logD(TAG, "mCountry : "+mCountry.getCountry());

		Bundle b = getIntent().getExtras();
		if(b != null)
		{
			if(b.get("launch") != null)
			{
				if(b.get("launch").equals("smart_control"))
				{
					mPushMsgType = null;
					
					setContentView(R.layout.pre_intro);
					
					delPreferanceIDandPASS();
				}
			}
			else
			{
				push_settings = getSharedPreferences("LaundryPushSettings", MODE_PRIVATE);
				
				// These flags let the push screen appear over the lock screen, turn the display on
				// and keep it on.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
					    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				
				String strNewData = push_settings.getString("NEW_DATA", "NEW");
				Log.d("", ">>>>>>>>>>>>>>>>>>>>>> strNewData = " + strNewData + " <<<<<<<<<<<<<<<<<<<<");
	

				// The key defaults to "NEW" when absent. In that case the fields come from the
				// extras and the flag is set to "OLD", so later starts read the copies AddPushNoti
				// saved, which default to a washer complete message.
				if(strNewData.equals("NEW"))
				{
					mPushMsgType = b.getString("PushMsgType");
					mPushMsgDev = b.getString("PushMsgDev");

					// Error messages alone carry the code and time fields; for other types they
					// stay null.
					if(mPushMsgType.equals(PUSH_MESSAGE_ERROR))
					{
						mPushMsgErrCode = b.getString("PushMsgErrCode");
						mPushMsgTm_H = b.getString("PushMsgTm_h");
						mPushMsgTm_M = b.getString("PushMsgTm_m");
					}
					
					push_editor = push_settings.edit();
					push_editor.putString("NEW_DATA", "OLD");
					push_editor.commit();
				}
				else
				{
					mPushMsgType = push_settings.getString("PushMsgType", PUSH_MESSAGE_COMPLETE);
					mPushMsgDev = push_settings.getString("PushMsgDev", PUSH_MESSAGE_DEV_WASHER);
					if(mPushMsgType.equals(PUSH_MESSAGE_ERROR))
					{
						mPushMsgErrCode = push_settings.getString("PushMsgErrCode", "");
						mPushMsgTm_H = push_settings.getString("PushMsgTm_h", "");
						mPushMsgTm_M = push_settings.getString("PushMsgTm_m", "");
					}
				}
	
				// 노티 제거
				NotificationManager nm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
				// Removes the notification because the message is now being handled on screen.
				nm.cancel(PUSH_ERROR_NOTI);
			}
		}
		else
		{
			mPushMsgType = null;
			
			setContentView(R.layout.pre_intro);
			
			delPreferanceIDandPASS();
		}
		// 국가 선택 팝업을 삭제했을때 만들어진 로직에 들어갑니다.
		mDialSelectCoutryPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

				mCountry.setCountry(mDialSelectCoutryPopup.getSelectCountryIndex());
				int country = mCountry.getCountry();
				editor.putInt("country", mDialSelectCoutryPopup.getSelectCountryIndex());
				editor.commit(); // 커밋 중요함
				
				Log.i(TAG, "mCountry.getCountry() = " + country + "  settings.getInt(country, -1) = " + settings.getInt("country", -1));
				// Main 화면으로 이동
				Intent intent;
				intent = new Intent(getBaseContext(), SmartDiagnosis.class);
				startActivity(intent);
				finish();
				System.gc();
			}
		});
	}

	@Override
	protected void onDestroy() {

		mHandler.removeMessages(300);
		mHandler.removeMessages(400);
		mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);

		if(mPushCompletePopup != null)
			mPushCompletePopup.dismiss();
		if(mPushErrorPopup != null)
			mPushErrorPopup.dismiss();

		super.onDestroy();
		System.gc();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
		ComponentName componentName = taskInfo.get(0).topActivity;

		if (componentName.getClassName().equals("com.lg.apps.lglaundry.Intro")) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {

		mHandler.removeMessages(300);
		mHandler.removeMessages(400);
		mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);

		super.onBackPressed();
	}
	
	 @Override
	    public void onWindowFocusChanged(boolean hasFocus)
	    {
	    	try
	    	{
	    		// Only a gain of focus starts the 3 s wait, and it replaces a wait already queued.
	    		if(!hasFocus)
	    			return;
	    		mHandler.removeMessages(300);
	    		mHandler.removeMessages(400);
	    		// Example: a saved country 3 queues 400, so SmartDiagnosis opens after 3000 ms; a
	    		// stored -1 queues 300, so the picker shows.
	    		if(mCountry.getCountry() == -1)
				{
					mHandler.sendEmptyMessageDelayed(300, 3000);
				}
				else
				{
					mHandler.sendEmptyMessageDelayed(400, 3000);
				}
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    	}
	    }
	/*
	 *  PUSH
	 */
	private void AddPushNoti()
	{
		String noti_ticker = "";
		String noti_title = "";
		String noti_text = "";
		
		NotificationManager nm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		
		Intent intent = new Intent(this, Intro.class);
		intent.putExtra("PushMsgType", mPushMsgType);
		intent.putExtra("PushMsgDev", mPushMsgDev);
		
		push_settings = getSharedPreferences("LaundryPushSettings", MODE_PRIVATE);
		push_editor = push_settings.edit();
		push_editor.putString("PushMsgType", mPushMsgType);
		push_editor.putString("PushMsgDev", mPushMsgDev);
		
		if( mPushMsgType.equals(PUSH_MESSAGE_ERROR))
		{
			intent.putExtra("PushMsgErrCode", mPushMsgErrCode);
			intent.putExtra("PushMsgTm_h", mPushMsgTm_H);
			intent.putExtra("PushMsgTm_m", mPushMsgTm_M);
			
			push_editor.putString("PushMsgErrCode", mPushMsgErrCode);
			push_editor.putString("PushMsgTm_h", mPushMsgTm_H);
			push_editor.putString("PushMsgTm_m", mPushMsgTm_M);
		}
		
		push_editor.commit();
		
		PendingIntent noti_intent = PendingIntent.getActivity(this, 0, intent, 0);

		// Title and text come from the getters below and are null for type or device codes they
		// don't match.
		noti_ticker = getString(R.string.txt_push_Noti_Ticker);
		noti_title = GetPushPopupNotiTitle();
		noti_text = GetPushPopupNotiText();
		
		Log.e("", ">>>>> mPushMsgDev = " + mPushMsgDev
				+ ", mPushMsgErrCode = " + mPushMsgErrCode
				+ ", mPushMsgDev = " + mPushMsgDev
				+ " , mPushMsgTm_M = " + mPushMsgTm_M
				+ " <<<<<<");

		Notification notification = new Notification(R.drawable.icon, noti_ticker, System.currentTimeMillis());
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(this, noti_title, noti_text, noti_intent);
		// Uses the fixed id, so only one of these notifications exists at a time.
		nm.notify(PUSH_ERROR_NOTI, notification);
		
		// 시스템 팝업 사용 설정이 False 일 때는 App 종료
		if (push_settings.getBoolean("PushKeepPopup", false) == false)
			finish();
		
		System.gc();
	}
	
	private void RemovePushNoti()
	{
		mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);
		// 노티 제거
		NotificationManager nm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		nm.cancel(PUSH_ERROR_NOTI);
	}

	private void MakePushPopupAlarm_Vib()
	{
		push_settings = getSharedPreferences("LaundryPushSettings", MODE_PRIVATE);
		if(push_settings.getBoolean("PushAlarmVib", false))
		{
			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
			if (vibrator != null)
			{
				vibrator.vibrate(PUSH_VIBRATOR_TIME);
			}
		}
	}
	
	private void MakePushPopupAlarm_Sound()
	{
		push_settings = getSharedPreferences("LaundryPushSettings", MODE_PRIVATE);
		AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
		
		Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
		
		int flag = am.getRingerMode();
		
		if ((flag != AudioManager.RINGER_MODE_VIBRATE) && (flag != AudioManager.RINGER_MODE_SILENT))
		{
			if(push_settings.getBoolean("PushAlarmSound", false) == true)
		    {
		        if(ringtone != null) {

		            ringtone.play();
		        }
		    }
		}	
	}
	
	
	private String GetPushPopupNotiTitle()
	{
		String retString = null;
		
		if(mPushMsgType.equals(PUSH_MESSAGE_COMPLETE))
		{
			retString = getString(R.string.txt_push_Noti_Complete_Title);
		}
		else if(mPushMsgType.equals(PUSH_MESSAGE_ERROR))
		{
			retString = getString(R.string.txt_push_Noti_Error_Title);
		}
		else if (mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_ON))
		{
			retString = getString(R.string.txt_push_Noti_Error_Title);
		}
		else if (mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_OFF))
		{
			retString = getString(R.string.txt_push_Noti_Error_Title);
		}
		
		return retString;
	}
	
	private String GetPushPopupNotiText()
	{
		String retString = null;
		
		if(mPushMsgType.equals(PUSH_MESSAGE_COMPLETE))
		{
			if(mPushMsgDev.equals(PUSH_MESSAGE_DEV_WASHER))
				retString = getString(R.string.txt_push_popup_Complete_Wahser_MainText);
			else if(mPushMsgDev.equals(PUSH_MESSAGE_DEV_DRYER))
				retString = getString(R.string.txt_push_popup_Complete_Dryer_MainText);
		}
		else if(mPushMsgType.equals(PUSH_MESSAGE_ERROR))
		{
			if(mPushMsgDev.equals(PUSH_MESSAGE_DEV_WASHER))
				retString = getString(R.string.txt_push_popup_Error_Washer_mainText);
			else if(mPushMsgDev.equals(PUSH_MESSAGE_DEV_DRYER))
				retString = getString(R.string.txt_push_popup_Error_Dryer_mainText);
		}
		else if (mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_ON))
		{
			retString = getString(R.string.kr_push_msg_smartready_on);
		}
		else if (mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_OFF))
		{
			retString = getString(R.string.kr_push_msg_smartready_off);
		}

		return retString;
	}
	// 저장된 ID와 비밀번호 삭제
	private void delPreferanceIDandPASS()
	{
		SharedPreferences settings = getSharedPreferences("user_setting", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		String id_temp = settings.getString("USER_ID", "");
		String pass_temp = settings.getString("USER_PASSWORD", "");

		if(!id_temp.equals(""))
		{
			DebugLog.logD("delPreferanceIDandPASS", "Del USER_ID");
			editor.remove("RememberMeStatus");
			editor.remove("USER_ID");
			editor.commit();
		}
		if(!pass_temp.equals(""))
		{
			DebugLog.logD("delPreferanceIDandPASS", "Del USER_PASS");
			editor.remove("RememberMeStatus");
			editor.remove("USER_PASSWORD");
			editor.commit();
		}

	}
}
