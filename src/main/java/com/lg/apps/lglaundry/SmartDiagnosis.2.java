package com.lg.apps.lglaundry;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.lg.apps.lglaundry.dm.DmXmlParser;
import com.lg.apps.lglaundry.nfc.DiagResultData;
import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;
import com.lg.apps.lglaundrydiagnosis.global.CBase64;
import com.lg.apps.lglaundrydiagnosis.global.DebugLog;
import com.lg.apps.lglaundrydiagnosis.global.DiagSendActivity;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;
import com.lg.apps.lglaundrydiagnosis.global.UserGuide;
import com.lg.apps.lglaundrydiagnosis.global.WaveformView;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.android.smartdiagnosis.core.Recorder;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;
import com.lge.android.smartdiagnosis.data.AudibleSolutionInfo;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {

	public SmartDiagnosis() {
		super();

		// Codes 1, 2, 3 and 5 are FSK modes from Demodulator.diag_GetFSKMode(). Each copies its
		// own raw frame size (60, 6 or 9 bytes) into rawData, then posts 255 carrying the mode in
		// arg1. Code 10 starts a capture.
		mDiagHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:

					DIAGNOSIS_STATE = 1;

					rawData = new byte[60];
					Demodulator.CopyBFSKRawBuffer(rawData);
					DebugLog.logD("SmartDiagnosis", "" + Arrays.toString(rawData));
					sendMessage(obtainMessage(255, 1, 0));

					break;

				case 2:

					DIAGNOSIS_STATE = 2;

					rawData = new byte[6];
					Demodulator.CopyQFSKRawBuffer(rawData);
					DebugLog.logD("SmartDiagnosis", "" + Arrays.toString(rawData));
					sendMessage(obtainMessage(255, 2, 0));

					break;

				case 3:
				case 5:

					DIAGNOSIS_STATE = 3;

					rawData = new byte[9];

					Demodulator.diag_CopyQFSKVer3RawBuffer(rawData);
					DebugLog.logD("SmartDiagnosis", "" + Arrays.toString(rawData));
					sendMessage(obtainMessage(255, 3, 0));

					break;

				case 10:

					Demodulator.diag_Initialize();

					// Stops any earlier recorder first so two recorders never capture at the same
					// time.
					if (r != null) {
						r.stopRecord();
					}

					r = null;
					r = new Recorder(SmartDiagnosis.this);
					r.startRecord();
					r.setBufferCb(SmartDiagnosis.this.callback, 0);
					// The graph refresh starts 200 ms after recording begins.
					handler.postDelayed(graphThread, 200);

					break;

				case 255:

					Demodulator.diag_Finalize();

					// Drops any further queued 255, so one capture is decoded only once.
					mDiagHandler.removeMessages(255);

					// Java bytes are signed, so each one is widened to 0..255 before decoding; for
					// example (byte)0xF0 becomes 240, not -16.
					int intRawData[] = new int[rawData.length];

					for (int i = 0; i < rawData.length; i++) {
						intRawData[i] = unsignedByteToInt(rawData[i]);
						DebugLog.logD("SmartDiagnosis", intRawData[i] + "");
					}

					if (DIAGNOSIS_STATE == 1) {
						Log.e("curOption", Integer.toString(curOption));

						int ret4 = getResultNum(intRawData, contentsNumbers, parameters);
						Log.e("ret4 ", Integer.toString(ret4));

						if (ret4 == -1) {
							Message msg1 = new Message();
							msg1.what = HANDLER_DECODE_FAIL;
							mTickThreadRun = false;
							mHandler.sendMessage(msg1);
							return;
						} else {
							mLogString = "";

							for (int i = 0; i < 10; i++) {
								Log.e("contentsNumbers[" + Integer.toString(i) + "]", Integer.toString(contentsNumbers[i]));
							}
							Log.e("ret4 post", Integer.toString(curOption));

							int a = 0;

							for (int i = 0; i < 10; i++) {
								a = i;
								Log.e("ret4 ", "[" + a + "] " + contentsNumbers[i] + " " + parameters[i]);
							}

							Message msg1 = null;

							// msg.arg1 is reused as a flag here. It stays DIAG_OK (0) only if all
							// ten contentsNumbers are 0.
							msg.arg1 = 0;
							for (int i = 0; i < 10; i++) {

								if (contentsNumbers[i] != DIAG_OK) {
									msg.arg1 = -1;
									break;
								}

							}
							if (msg.arg1 == DIAG_OK) {

								msg1 = new Message();
								msg1.what = HANDLER_RECORD_FINISH;
								msg1.arg1 = DIAG_OK;
								mHandler.sendMessage(msg1);

								// Both handlers belong to the thread that built this object, so
								// this SetData still runs before the queued HANDLER_RECORD_FINISH
								// is handled.
								mDataList.SetData(contentsNumbers, parameters);
								return;
							} else if (msg.arg1 == -1) {
								optCallSvc = true;

								// Code 1000 marks a service-call result. optCallSvc stays true
								// only when every non-zero code is 1000. Otherwise the 1000
								// entries are cleared to 0 and the other failures are kept.
								for (int i = 0; i < 10; i++) {
									if (contentsNumbers[i] != DIAG_OK) {
										if (contentsNumbers[i] != 1000) {
											msg.arg1 = -1;
											optCallSvc = false;
											break;
										}
									}
								}
								if (optCallSvc == false) {
									for (int i = 0; i < 10; i++) {
										if (contentsNumbers[i] == 1000) {
											contentsNumbers[i] = 0;
										}
									}
								} else {
									optCallSvc = true;
								}
							}

							mDataList.SetData(contentsNumbers, parameters);

							msg1 = new Message();
							msg1.what = HANDLER_RECORD_FINISH;
							msg1.arg1 = -1;
							mHandler.sendMessage(msg1);

							Log.e("SmartDiagnosis", "DiagThread End");
							return;
						}

					} else {

						int productNum;
						// Sized 100 for the native extraction output. This local parameters hides
						// the ten-slot field of the same name.
						int[] logics = new int[100];
						int[] parameters = new int[100];

						productNum = SDSPlusCoreWM.ExtractLogicsWm(rawData, rawData.length, logics);
						DebugLog.logE("SmartDiagnosis", "Diag!!! productNum : " + productNum);

						for (int i = 0; i < rawData.length; i++) {
							DebugLog.logD("SmartDiagnosis", "Diag!!! rawData : " + rawData[i]);
						}
						for (int i = 0; i < logics.length; i++) {
							DebugLog.logE("SmartDiagnosis", "Diag!!! logics : " + logics[i]);
						}

						// A productNum of -1 or 0 means no logic codes could be extracted.
						if (productNum == -1 || productNum == 0) {
							// 진단코드를 뽑아 내는것을 실패했을때 팝업을 만들어 나가줌~

							r.stopRecord();
							Message msg1 = new Message();
							msg1.what = HANDLER_DECODE_FAIL;
							mTickThreadRun = false;
							mHandler.sendMessage(msg1);
							return;
						}

						if (r != null) {
							r.stopRecord();
						}

						SmartDiagnosis.this.mProductNum = productNum;
						mAppliance = setSymtomToProductType(mProductNum, getBaseContext());

						getParamaterProduct(rawData, mProductNum, parameters);
						for (int i = 0; i < parameters.length; i++) {
							DebugLog.logE("SmartDiagnosis", "Diag!!! parameters : " + parameters[i]);
						}

						// Logic codes pass through changeLogic before they are stored; the raw
						// logics array is only logged.
						mDataList.SetData(changeLogic(logics), parameters);

						// The product-number path never asks for a service call, and it always
						// finishes with arg1 -1.
						optCallSvc = false;

						Message msg1 = new Message();
						msg1.what = HANDLER_RECORD_FINISH;
						msg1.arg1 = -1;
						mHandler.sendMessage(msg1);
					}
					break;

				case 300:

					DebugLog.logE("SmartDiagnosis", "결과화면!!!");
					Integer[] integerRawData = new Integer[rawData.length];

					for (int i = 0; i < rawData.length; i++) {
						integerRawData[i] = unsignedByteToInt(rawData[i]);
					}

					// toHexString does not zero-pad, so the bytes {0x0A, 0xFF} give "a,ff". This
					// needs at least one byte in rawData. The Base64 result is only logged.
					String decodedBytes = Integer.toHexString(integerRawData[0]);

					for (int i = 1; i < integerRawData.length; i++) {
						decodedBytes += "," + Integer.toHexString(integerRawData[i]);
					}

					CBase64 base64 = new CBase64();
					DebugLog.logD("TAG", "decodedBytes: " + decodedBytes);
					String base64String = base64.encLines(decodedBytes.getBytes());
					DebugLog.logD("TAG", "base64String: " + base64String);

					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};

		mTickThreadRun = false;
		mTickSec = 40;
		mFailPopup = null;
		TouchListener = new TouchListenerClass();
		isRecording = false;

		callback = new Recorder.onBufferCb() {

			@Override
			public void onBuffer(short[] buf, int end) {

				// put(buf) throws BufferOverflowException if buf holds more than 800 shorts, the
				// capacity of mDataBuffer.
				mDataBuffer.clear();
				mDataBuffer.put(buf);
				Demodulator.diag_SetSoundBuffer(mDataBuffer.array(), mDataBuffer.limit());
				Demodulator.diag_Execute();

				int nResult = -1;

				// In demo mode, when the countdown reaches 36, this sends what = 2
				// (HANDLER_RECORD_FINISH) with arg1 0. That reports success without waiting for a
				// decoded signal.
				if (mTickSec == 36 && optDemo) {
				Message msg = new Message();
				msg.what = 2;
				msg.arg1 = 0;
				mHandler.sendMessage(msg);
				} else {
				// -1 means no FSK mode has been detected yet. Any other value stops recording and
				// is passed on unchanged as the mDiagHandler message code.
				if ((nResult = Demodulator.diag_GetFSKMode()) != -1) {

					r.stopRecord();

					mDiagHandler.sendEmptyMessage(nResult);

					DebugLog.logW("SmartDiagnosis", "OK>>>>>>>>>>>>>>>>>>>>>");
				} else {

					DebugLog.logW("SmartDiagnosis", "NO>>>>>>>> fsk :" + nResult);

				}
				}

			}

		};

		mAlertDlg = null;
	}

	boolean forDebug = false;

	private GraphThread graphThread = null;
	private int bufferSize = 0;

	final int HANDLER_RECORD_FINISH = 2;
	final int HANDLER_DECODE_FAIL = 3;
	final int HANDLER_SELECT_FAIL = 4;
	final int HANDLER_ANALYZING_START = 5;
	final int HANDLER_TICK_UPDATE = 6;
	final int HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD = -1;
	final int HANDLER_SYMTOMS_OVERFLOW = 9;

	private Handler handler = null;

	final int HANDLER_LOGIN_SUCCESS = 18;
    private DiagnosisAnlyThread mDiagnosisAnlyThread = null;

	private int sec = 40;
	/**
	 * With sec = 40: TIMER = 42000 ms, TIMEVAL = 40000 ms and VOICE_BUFFER_SIZE = 320000. Field
	 * initializers run in declaration order, so sec must stay above these lines.
	 */
	private final int TIMER = (sec + 2) * 1000;
	private final int TIMER_INTERVAL = 1000;

	final int TIMEVAL = sec * 1000;
    int VOICE_BUFFER_SIZE = TIMEVAL * 8;
	int VOICE_BUFFER_SIZE_ORGIN = 200000; // 녹음 최대 시간을 25초로 본다면 최대 Buffer Size = 200000

	short[] dataBuffer = null;
	short[] dataBufferOrgin = null;

	private Recorder r = null;

	/* DEMO용 */
	private int DEMOSEC = 1;
	/**
	 * With DEMOSEC = 1 this is 8000, the same 8-per-millisecond ratio used for VOICE_BUFFER_SIZE.
	 */
	int DEMO_VOICE_BUFFER_SIZE = DEMOSEC * 8000;

	private ApplianceSymtomData mAppliance;
	private int mProductNum;
	private int DIAGNOSIS_STATE;

	private final int FRONT_QFSK_515 = 515;

	public ShortBuffer mDataBuffer = ShortBuffer.allocate(800);

	String mLogString = "";
	String mret1 = "";
	PopupWindow mPopup = null;

	int sound = 50;
	int switchlistview = 111;

	String colordim = "#979797";
	String colorselect = "#6a6a6a";
	String gray = "#979796";
	String white = "#ffffff";

	private Boolean isrocky3uxcontrol = false;
	private Boolean iscommoncontrol = true;

	ViewGroup mviewsoundpro;

	TextView mtxtMin1;
	TextView mtxtMin2;
	TextView mtxtSec1;
	TextView mtxtSec2;

	FrameLayout progress_image;

	private WaveformView waveformView = null;
	private WaveformView waveformView_new = null;
	private ByteBuffer bbDataPool = null;

	/**
	 * Indexed by a single digit 0..9.
	 */
	int[] mTickimgId = { R.drawable.popup_num_0, R.drawable.popup_num_1, R.drawable.popup_num_2, R.drawable.popup_num_3,
			R.drawable.popup_num_4, R.drawable.popup_num_5, R.drawable.popup_num_6, R.drawable.popup_num_7,
			R.drawable.popup_num_8, R.drawable.popup_num_9 };

	/**
	 * Forty frames, one per second of the 40-second countdown.
	 */
	int[] mTick_progress = { R.drawable.sound_time_progress_01, R.drawable.sound_time_progress_02,
			R.drawable.sound_time_progress_03, R.drawable.sound_time_progress_04, R.drawable.sound_time_progress_05,
			R.drawable.sound_time_progress_06, R.drawable.sound_time_progress_07, R.drawable.sound_time_progress_08,
			R.drawable.sound_time_progress_09, R.drawable.sound_time_progress_10, R.drawable.sound_time_progress_11,
			R.drawable.sound_time_progress_12, R.drawable.sound_time_progress_13, R.drawable.sound_time_progress_14,
			R.drawable.sound_time_progress_15, R.drawable.sound_time_progress_16, R.drawable.sound_time_progress_17,
			R.drawable.sound_time_progress_18, R.drawable.sound_time_progress_19, R.drawable.sound_time_progress_20,
			R.drawable.sound_time_progress_21, R.drawable.sound_time_progress_22, R.drawable.sound_time_progress_23,
			R.drawable.sound_time_progress_24, R.drawable.sound_time_progress_25, R.drawable.sound_time_progress_26,
			R.drawable.sound_time_progress_27, R.drawable.sound_time_progress_28, R.drawable.sound_time_progress_29,
			R.drawable.sound_time_progress_30, R.drawable.sound_time_progress_31, R.drawable.sound_time_progress_32,
			R.drawable.sound_time_progress_33, R.drawable.sound_time_progress_34, R.drawable.sound_time_progress_35,
			R.drawable.sound_time_progress_36, R.drawable.sound_time_progress_37, R.drawable.sound_time_progress_38,
			R.drawable.sound_time_progress_39, R.drawable.sound_time_progress_40 };

	TickThread mThread2 = null;

	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {

			case HANDLER_RECORD_FINISH:
				Log.e("SmartDiagnosis", "DiagThread End(HANDLER_RECORD_FINISH)");

				mLogString = "";

				mTickThreadRun = false;

				PopupThreadStop();

				mTickSec = 0;
				mtxtMin1.setText("0");
				mtxtMin2.setText("0");
				mtxtSec1.setText("0");
				mtxtSec2.setText("0");

				// 진단 OK:0, 진단 NG:음수

				if (msg.arg1 == 0) {
					optFinish = true;
					optDiagnoseStatus = true;
				} else {
					optFinish = true;
					optDiagnoseStatus = false;
				}
				SuccessDiagnosisMovePage();

				break;
			case HANDLER_DECODE_FAIL:
			    mLogString = "";
				optFinish = false;
				optDiagnoseStatus = false;
				mTickThreadRun = false;
				MakeFailpopupWindow(mMainView2);

				mTickSec = 0;
				mtxtMin1.setText("0");
				mtxtMin2.setText("0");
				mtxtSec1.setText("0");
				mtxtSec2.setText("0");

				PopupThreadStop();
				break;
			case HANDLER_SELECT_FAIL:
				mTickThreadRun = false;

				PopupThreadStop();

				mTickSec = 0;
				optSelectMiss = true;
				mTickThreadRun = false;
				mPopup.dismiss();
				MakeFailpopupWindow(mMainView2);
				break;

			case HANDLER_ANALYZING_START:
				if (optDemo) {
					mRecordTitle.setText(R.string.simulated_analyzing_txt);
				} else {
				mRecordTitle.setText(R.string.analyzing_txt);
				}

				break;
			case HANDLER_TICK_UPDATE:

				if (pageNow == 50) {
					// For mTickSec 39 the index is 0 (progress_01), and for mTickSec 0 it is 39
					// (progress_40). The index is only in range for mTickSec 0..39.
					progress_image.setBackgroundResource(mTick_progress[(40 - mTickSec) % 60 - 1]);
				}

				// The four fields show mm:ss digit by digit; for example 75 gives "0","1","1","5".
				// Math.abs keeps the digits non-negative.
				mtxtMin1.setText(Integer.toString(Math.abs(mTickSec) / 60 / 10));
				mtxtMin2.setText(Integer.toString(Math.abs(mTickSec) / 60 % 10));
				mtxtSec1.setText(Integer.toString(Math.abs(mTickSec) % 60 / 10));
				mtxtSec2.setText(Integer.toString(Math.abs(mTickSec) % 60 % 10));
				break;

			case HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD:

				mPopup.dismiss();

				break;
			case HANDLER_SYMTOMS_OVERFLOW:
				SwitchView(9);
				break;
			case NETWORK_ERROR:
				editor.putBoolean("LoginStatus", false);
				editor.commit();

				showAlert(getString(R.string.txt_error), getString(R.string.txt_network_error), NETWORK_ERROR);
				break;
			case SECOND_LOGIN:
				SecondLoginPopupWindow();
				break;

			case NOT_LOGIN:

				editor.putBoolean("LoginStatus", false);
				editor.commit();

				SwitchView(11);
				break;
			case MONITOR_0010:

				SwitchView(0);
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_dont_have_data));

				break;

			case MONITOR_0103:

				Log.e("MONITOR_0103", "MONITOR_0103");

				SwitchView(0);
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_monitor_103));

				break;
			case WIFI_DIAGNOSIS_FAIL:
				SwitchView(0);
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_wifi_diagnosis_fail));
				break;
			case WIFI_DIAGNOSIS_SUCCESS:
				// arg1 0 is a clean result. Otherwise a pending service call wins and is consumed
				// here; failing that, the list view is shown.
				if (msg.arg1 == 0) {
					SwitchView(5);
				} else {
					if (optCallSvc) {
						optCallSvc = false;
						SwitchView(9);
					} else {
						optDiagnoseStatus = false;
						SwitchView(switchlistview);
					}
				}
				break;

			case 17:
				// 17 has the same value as DEVICE_NOT_CONNECT. Only arg1 6 produces an alert.
				if (msg.arg1 == 6) {
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_network_error_ment), 0);
				}
				break;
			case FUNTION_IS_NOT_SUPPORT:

				showAlert(getString(R.string.txt_notify), getString(R.string.txt_funtion_is_not_support), 0);
				break;
			// 26 is handled as a multi-session failure.
			case 26:
				Log.d("DEBUG", " ##### mHandler - HANDLER_MSG_MULTISESSION_FAIL ");
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_multi_session));
				break;

			default:
				break;
			}
		}
	};

	String mLogString2 = "";
	String mLogString3 = "";
	/**
	 * Exactly ten slots each. The decode loops above always walk indices 0..9.
	 */
	int[] contentsNumbers = new int[10];
	int[] parameters = new int[10];
	private int mSignalType = 1;
	private boolean bThreadStop = false;
	byte[] rawData = null;

	final int NETWORK_ERROR = 11;
	final int ID_PASSWORD_NOTHING = 12;
	final int SECOND_LOGIN = 13;
	final int ID_FAIL = 14;
	final int PASSWORD_FAIL = 15;
	final int NOT_HAVE_DEVICE = 16;
	final int DEVICE_NOT_CONNECT = 17;
	final int NOT_LOGIN = 19;
	final int MONITOR_0000 = 20;
	final int MONITOR_0010 = 21;
	final int MONITOR_0103 = 22;


	final int WIFI_DIAGNOSIS_FAIL = 23;
	final int WIFI_DIAGNOSIS_SUCCESS = 24;
	public final int UNKNOWN_ERROR = 35;
	final int FUNTION_IS_NOT_SUPPORT = 27;

	final int DIAG_OK = 0;
	final int DIAG_ERROR = -1;

	final int OPTION_FRONT = 0;
	final int OPTION_TOP_LOADER = 1;
	final int OPTION_DRYER = 2;
	final int OPTION_DISHWASHER = 4;
	final int OPTION_STYLER = 7;
	final int OPTION_FRONT_DEMO = 11;
	final int OPTION_TOP_LOADER_DEMO = 12;
	final int OPTION_STYLER_DEMO = 13;
	final int OPTION_DRYER_DEMO = 14;

	int mSelectedPos = 0;
	int curPage = -1;
	int pageNow = -1;
	int curOption = OPTION_FRONT;
	int type = 1;
	boolean optDiagnoseStatus = false;
	boolean optSelectMiss = false;
	boolean optDemo = false;

	// optCallSvc = true : 진단의 성공시 서비스 콜을 불러올것인가 아닌가를 나둔다.
	boolean optCallSvc = false;

	PopupWindow mPopup2 = null;

	PopupWindow mPopup3 = null;

	boolean optFinish = false;
	PopupWindow mPreLoginDiagnosisPopup = null;
	private PopupWindow mSupportPopup = null;
	boolean mSmartDiagnosisPreLoginViewStatus;

	boolean popupStatus = false;

	ViewGroup mMainView1;
	ViewGroup mMainView2;

	DiagResultData mDataList = new DiagResultData();

	DmXmlParser dxp = null;

	int mNotHaveDeviceStatus = 0;

	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
	TextView mRecordTitle;
	boolean mStopStatus = false;
	boolean mDontLogout = false;
	private SharedPreferences settings_country = null;
	private SharedPreferences.Editor editor_country = null;

	boolean mErrorViewStatus = false;


	int mGuidePage = -1;

	PopupWindow mServerSelectPopup = null;
	PopupWindow mRegPopup = null;

	int mWasherStateVal = -1;
	int mDryerStateVal = -1;

	boolean mIsSocketOpen = false;
	boolean mIsUsbOpen = false;

	private SharedPreferences push_settings = null;
	private SharedPreferences.Editor push_editor = null;
	PopupWindow mPushServiceAllowCheckPopup = null;
	View mPushBackgroundView = null;

	private final int LIMIT_RECORD_SEC = 40;
    public final String DelimiterRow = "\\|";
    private ArrayList<AudibleSolutionInfo> SolutionInfoList = null;

	/**
	 * Sends whatever rawData and mProductNum the last capture left behind.
	 */
	View.OnClickListener BtnSendCICEventListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(getBaseContext(), DiagSendActivity.class);
			intent.putExtra("diag_result_data", rawData);
			intent.putExtra("diag_result_model", mProductNum);
			SmartDiagnosis.this.startActivity(intent);
		}
	};

	// StartModeSelect
	View.OnClickListener StartModeSelect = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Runs for every button before the switch, including ids the switch ignores.
			changeSVCnumber(v.getId());

			switch (v.getId()) {
			case R.id.btnAudibleDiagnosis:

				optDemo = false;
				forDebug = false;

				// Clears all result flags so a new diagnosis does not inherit the last outcome.
				optCallSvc = false;
				optFinish = false;
				optDiagnoseStatus = false;
				optSelectMiss = false;

				((TextView) mMainView2.findViewById(R.id.txtTitle)).setText(R.string.txt_button_diagnosis);
				((TextView) mMainView1.findViewById(R.id.txtTitle)).setText(R.string.txt_button_diagnosis);
				((TextView)mviewsoundpro.findViewById(R.id.txtTitle)).setText(R.string.txt_button_diagnosis);

				// 8 is View.GONE.
				mMainView2.findViewById(R.id.previous).setVisibility(8);

				// popupStatus stops repeated taps from opening the pre-diagnosis popup more than
				// once.
				if (mSmartDiagnosisPreLoginViewStatus == false) {
					if (popupStatus == false) {
						popupStatus = true;
						MakePreDiagnosisPopupWindows();
					}
				} else {
					SwitchView(1);
				}

				break;
			default:

				break;
			}

		}
	};

	// OptionSelect
	View.OnClickListener OptionSelect = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			mGuidePage = 1;
			mMainView2.findViewById(R.id.previous).setVisibility(8);
			// An unlisted id keeps the previous curOption but still moves on to view 2.
			switch (v.getId()) {
			case R.id.btnFrontLoader:
				curOption = OPTION_FRONT;
				break;
			case R.id.btnTopLoader:
				curOption = OPTION_TOP_LOADER;
				break;
			case R.id.btnStyler:
				curOption = OPTION_STYLER;
				break;
			case R.id.btnDryer:
				curOption = OPTION_DRYER;
				break;
			case R.id.btnDishWasher:
				curOption = OPTION_DISHWASHER;
				break;
			default:
				break;
			}

			SwitchView(2);
			UpdateTitle2();
		}
	};

	View.OnClickListener BarSelection = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnTitleHome:
				Intent intent2 = new Intent(getBaseContext(), SmartDiagnosis.class);
				// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing SmartDiagnosis
				// in the task.
				intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent2);

				break;
			case R.id.btnTitleMissed:
				// Pages 2 and 50 have the countdown popup running, so it is stopped before the
				// user guide opens.
				if (pageNow == 2 || pageNow == 50) {
					PopupThreadStop();
				}
				Intent intent3 = new Intent(getBaseContext(), UserGuide.class);
				intent3.putExtra("userguide_category", 1);
				startActivity(intent3);
				break;

			default:
				break;
			}
		}
	};

}
