package com.lg.apps.lglaundry;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.dm.DmEntity;
import com.lg.apps.lglaundry.dm.DmHttpRequester;
import com.lg.apps.lglaundry.dm.DmService;
import com.lg.apps.lglaundry.dm.DmXmlParser;
import com.lg.apps.lglaundry.dm.Md5Encrypt;
import com.lg.apps.lglaundry.nfc.DiagResultData;
import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;
import com.lg.apps.lglaundrydiagnosis.global.CountryData;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.WaveformView;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.android.smartdiagnosis.core.Recorder;
import com.lge.android.smartdiagnosis.data.AudibleSolutionInfo;
import java.io.DataOutputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {
	public static final String DelimiterCell = ",";

	private static final String TAG = "SmartDiagnosis";
	DataOutputStream dataOutputStreamInstance;
	public static final int HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP = 0x19;
	public static final int HANDLER_MSG_MULTISESSION_FAIL = 0x1A;

	public static final int VIEW_PRODUCT_REG_ONLY_SOKET = 30;
	public static final int HANDLER_LOGIN_ADMIT = 34;
	static String lancode;
	int[] mDiagnosisData;
	String[] mCICnumberForView;
	String mModelType;
	int mTempview;
	public static int RESULT_CODE_LOGIN_ACTIVITY = 888;
	private int mProductNum;
	String mLogString;
	String mret1;
	String mDiagnosisResult;
	PopupWindow mPopup;
	PopupWindow mPopup2;
	PopupWindow mPopup3;
	private PopupWindow mSupportPopup;
	View mTitle01;

	String m_modelNm;
	int mSelectedPos;
	TextView mTextGuide;
	TextView mTextGuideDemo;
	TextView mTextGuideTitle1;
	TextView mTextGuideTitle2;
	ImageView mGuideImage2;
	boolean optSelectMiss;
	PopupWindow mPreLoginDiagnosisPopup;

	private DiagnosisAnlyThread mDiagnosisAnlyThread;

	private ApplianceSymtomData mAppliance;

	int mNotHaveDeviceStatus;

	boolean mErrorViewStatus;

	public final String DelimiterRow;

	// CountryData
	CountryData product_select;

	String colorselect;
	String gray;
	String white;
	String colordim;
	int sound;
	int switchlistview;

	// Wave Form UI
	private WaveformView waveformView;
	private WaveformView waveformView_new;
	EditText mEditID, mEditPassword;

	private final int FRONT_QFSK_515;

	CheckBox mAutologinCheckBox;
	CheckBox mRememberIDCheckBox;
	DmService mService;
	DmHttpRequester mHttpRequester;
	String mReturnCd, mLoginID, mLoginPasswd;

	final int FUNTION_IS_NOT_SUPPORT;

	boolean mSmartDiagnosisPreLoginViewStatus;
	ViewGroup mMainFrame, mMainView0, mMainView1, laundry_cycle, mMainView2;
	ViewGroup mMainView4, mMainView10, mviewsoundpro, mMainView12;
	ViewGroup mMainView_err;

	View mReocrdingPopupV;
	Button mBtnRecCancel, mBtnRecCancel1;
	ImageView mBtnRecCancel2;
	TextView mRecordTitle, mTextViewOpt;
	TextView mTextViewOpt02;
	ImageView mGuideImage;
	FrameLayout progress_image;
	ListView mList;
	MyAdapter mListAdapter;

	private GestureDetector gd;
	ImageView mImgMin1, mImgMin2, mImgSec1, mImgSec2;
	TextView mtxtMin1, mtxtMin2, mtxtSec1, mtxtSec2;
	int mDownX, mDownY, mUpX, mUpY;
	Button mBtnRetry;
	// Guide 2page
	int pageNow;
	// mainpage
	int curPage, curOption, type;
	final int OPTION_FRONT;
	final int OPTION_TOP_LOADER;
	final int OPTION_DRYER;
	final int OPTION_DISHWASHER;
	final int OPTION_STYLER;
	final int OPTION_FRONT_DEMO;
	final int OPTION_TOP_LOADER_DEMO;
	final int OPTION_STYLER_DEMO;
	final int OPTION_DRYER_DEMO;
	// guide view page
	int mGuidePage;

	// mainpage option
	boolean optDemo, optFinish, optDiagnoseStatus, optCallSvc;

	String[] mKR_StylerGuideTitle1, mKR_StylerGuideTitle2, mKR_WasherGuideTitle1;
	String[] mKR_WasherGuideTitle2, mKR_WasherGuideTitle2_newfl;
	String[] mKR_WasherGuideTitle2_newtl;
	String[] mWW_FrontWasherGuideTitle1, mWW_FrontWasherGuideTitle2, mWW_TopWasherGuideTitle1, mWW_TopWasherGuideTitle2;

	String[] mWW_DryerGuideTitle1, mWW_DryerGuideTitle2, mWW_DishGuideTitle1, mWW_DishGuideTitle2, mKR_StylerGuideTitle2_newstyler;

	boolean popupStatus;
	boolean forDebug = false;
	String regPopupStatus;
	String str;
	Locale locale;

	Handler mDiagHandler;

	DiagResultData mDataList;
	DmXmlParser dxp;
	int mWasherStateVal;
	int mDryerStateVal;
	Display defaultDisplay;

	List<DmEntity> mMonResultEntityList;

	List<DmEntity> mDialgResult;

	boolean mServerPageViewStatus;

	private SharedPreferences push_settings;
	private SharedPreferences.Editor push_editor;
	PopupWindow mPushServiceAllowCheckPopup;
	View mPushBackgroundView;

	final int HANDLER_RECORD_FINISH;
	final int HANDLER_DECODE_FAIL;
	final int HANDLER_SELECT_FAIL;
	final int HANDLER_ANALYZING_START;
	final int HANDLER_TICK_UPDATE;
	final int HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD;
	final int HANDLER_SYMTOMS_OVERFLOW;

	private final int TIMER;
	private final int TIMER_INTERVAL;
	final int TIMEVAL;
	private CountDownTimer mTimer;
	boolean mIsUsbOpen;
	boolean mIsSocketOpen;
	private int sec;

	private Boolean isrocky3uxcontrol, iscommoncontrol;

	int[] mTick_progress;
	int[] mTickimgId;
	TickThread mThread2;
	boolean mTickThreadRun;
	int mTickSec;

	String mLogString2;
	String mLogString3;

	boolean mStopStatus;
	boolean mDontLogout;

	int[] contentsNumbers;
	int[] parameters;
	DmEntity mEntity, mMonEntity, mMonResultEntity;
	Md5Encrypt mEncrypt;
	List<DmEntity> mEntityList;
	List<DmEntity> mMonEntityList;

	private int mSignalType;
	private boolean bThreadStop;
	byte[] rawData;

	public ShortBuffer mDataBuffer;
	Handler mHandler;

	int VOICE_BUFFER_SIZE;
	int VOICE_BUFFER_SIZE_ORGIN;
	private int DEMOSEC;
	int DEMO_VOICE_BUFFER_SIZE;
	short[] dataBuffer;
	short[] dataBufferOrgin;

	private SharedPreferences settings;
	private SharedPreferences.Editor editor;
	private SharedPreferences settings_country;
	private SharedPreferences.Editor editor_country;
	PopupWindow mServerSelectPopup;
	PopupWindow mRegPopup;
	PopupWindow mFailPopup;

	final int NETWORK_ERROR;
	final int ID_PASSWORD_NOTHING;
	final int SECOND_LOGIN;
	final int ID_FAIL;
	final int PASSWORD_FAIL;

	final int NOT_HAVE_DEVICE;
	final int DEVICE_NOT_CONNECT;
	final int HANDLER_LOGIN_SUCCESS;
	final int NOT_LOGIN;

	final int MONITOR_0000;
	final int MONITOR_0010;
	final int MONITOR_0103;

	final int WIFI_DIAGNOSIS_FAIL;
	final int WIFI_DIAGNOSIS_SUCCESS;
	public final int UNKNOWN_ERROR;
	final int DIAG_OK;
	final int DIAG_ERROR;

	private final int LIMIT_RECORD_SEC;
	private Recorder r;
	private ArrayList<AudibleSolutionInfo> SolutionInfoList;
	View.OnClickListener BtnSendCICEventListener;
	View.OnClickListener StartModeSelect;
	View.OnClickListener OptionSelect;
	View.OnClickListener BarSelection;
	TouchListenerClass TouchListener;
	boolean isRecording;
	Recorder.onBufferCb callback;
	private AlertDialog mAlertDlg;
	private int DIAGNOSIS_STATE;

	/**
	 * Counts mTickSec down about once a second while mTickThreadRun is set. Starting from N, it
	 * sends message 6 on each of the first N ticks. The value then falls through 0, -1 and -2
	 * silently, and message 3 goes out at -3. So N = 5 gives five tick messages and the finish
	 * message after nine sleeps, roughly 9.1 s.
	 */
	class TickThread extends Thread {
		@Override
		public void run() {
			Log.e("TickThread Start", "TickThread Start");
			// Clearing mTickThreadRun is the only way out besides reaching -3. An interrupt during
			// sleep lands in the catch below, and the loop simply continues.
			while (mTickThreadRun) {
				try {

					Thread.sleep(1010);
					if (mTickSec > 0) {
						mHandler.sendEmptyMessage(6);
					}
					// Checked after the tick message and before the decrement. mTickSec therefore
					// has to pass through -3 exactly, and a start value below -3 never finishes.
					if (mTickSec == -3) {
						Message msg = new Message();
						msg.what = 3;
						// Cleared before the message is sent, so whatever handles message 3
						// already sees the loop as stopped.
						mTickThreadRun = false;
						mHandler.sendMessage(msg);
						break;
					}

					Log.e("TickThread Start", Integer.toString(mTickSec));
					// Skipped when sleep throws, so an interrupted tick is not counted.
					mTickSec--;
				} catch (Exception e) {
					Log.i("Exception", "tickThread Exception >>>" + e.toString());
				}
			}
		}
	}

	/**
	 * Redraws the live waveform and posts itself back onto handler. Once started, it keeps running
	 * until it is removed from that handler's queue.
	 */
	private class GraphThread implements Runnable {
		/**
		 * Allocated once and reused for every frame, so setData gets the same 250-int array each
		 * time.
		 */
		IntBuffer previewBuf = IntBuffer.allocate(250);

		@Override
		public void run() {
			// An exception here skips the re-post below, which stops the redraw loop for good.
			try {
				// While the view is not yet set, no frame is drawn, but the runnable still
				// re-posts itself.
				if (waveformView_new != null) {
					// Only resets the position and limit. The array keeps the previous frame until
					// the native copy overwrites it.
					previewBuf.clear();
					Demodulator.diag_CopyPreviewBuffer(previewBuf.array());
					waveformView_new.setData(previewBuf.array());
					waveformView_new.invalidate();
				}
				// Redraw the waveform every 100 ms
				handler.postDelayed(this, 100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private Handler handler;
	private GraphThread graphThread; // 파형 그리기
	private int bufferSize;

	private ByteBuffer bbDataPool;

	// ListView
	private List<String> mListNames = new ArrayList<String>();

	static {
		// Runs once, when the class is first initialized. If the library cannot be loaded, an
		// UnsatisfiedLinkError is thrown, and the class cannot be used in that process.
		System.loadLibrary("lglaundry");
	}

}
