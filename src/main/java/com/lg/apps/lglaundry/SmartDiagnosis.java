/*
 * Runs the sound-based and Wi-Fi appliance diagnosis screens inside one activity. SwitchView swaps
 * pre-inflated layouts into mMainFrame and records the page in pageNow. The guide page starts a
 * Recorder whose buffers go to the native Demodulator, and the recording page starts TickThread
 * for a 40-second countdown. A recognised signal mode reaches mDiagHandler, which copies the raw
 * frame, decodes it into symptom codes and parameters kept in mDataList, and tells mHandler to
 * open the result list (111), the symptom detail (4) and the cycle options (10). Wi-Fi replies
 * feed the same fields through sendJSONDataToActivityByBroadcast, and DIAGNOSIS_STATE, curOption,
 * mProductNum and optCallSvc steer every later screen.
 */
package com.lg.apps.lglaundry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import com.lg.apps.lglaundry.dm.DmEntity;
import com.lg.apps.lglaundry.dm.DmHttpRequester;
import com.lg.apps.lglaundry.dm.DmService;
import com.lg.apps.lglaundry.dm.DmXmlParser;
import com.lg.apps.lglaundry.dm.Md5Encrypt;
import com.lg.apps.lglaundry.nfc.DiagResultData;
import com.lg.apps.lglaundry.smartdiagnosis.model.DishWasherSymtomData_1036;
import com.lg.apps.lglaundry.smartdiagnosis.model.DishWasherSymtomData_516;
import com.lg.apps.lglaundry.smartdiagnosis.model.DryerSymtomData;
import com.lg.apps.lglaundry.smartdiagnosis.model.FrontLoaderSymptomData_33;
import com.lg.apps.lglaundry.smartdiagnosis.model.FrontLoaderSymtomData;
import com.lg.apps.lglaundry.smartdiagnosis.model.FrontLoaderSymtomDataKR_25;
import com.lg.apps.lglaundry.smartdiagnosis.model.FrontLoaderSymtomDataUS;
import com.lg.apps.lglaundry.smartdiagnosis.model.FrontLoaderSymtomDataUS_11;
import com.lg.apps.lglaundry.smartdiagnosis.model.TopLoaderSymtomDataKR_10;
import com.lg.apps.lglaundry.smartdiagnosis.model.TopLoaderSymtomDataUS_13;
import com.lg.apps.lglaundry.smartdiagnosis.model.TopLoaderSymtomDataUS_8;
import com.lg.apps.lglaundry.smartdiagnosis.model.TopLoaderSymtomData_1011;
import com.lg.apps.lglaundry.smartdiagnosis.model.TopLoaderSymtomData_1031;
import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;
import com.lg.apps.lglaundrydiagnosis.global.CBase64;
import com.lg.apps.lglaundrydiagnosis.global.CRegion;
import com.lg.apps.lglaundrydiagnosis.global.CountryData;
import com.lg.apps.lglaundrydiagnosis.global.DebugLog;
import com.lg.apps.lglaundrydiagnosis.global.DiagSendActivity;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;
import com.lg.apps.lglaundrydiagnosis.global.SessionKeep;
import com.lg.apps.lglaundrydiagnosis.global.SmartDiagnosisSetting;
import com.lg.apps.lglaundrydiagnosis.global.TextData;
import com.lg.apps.lglaundrydiagnosis.global.UserGuide;
import com.lg.apps.lglaundrydiagnosis.global.Util;
import com.lg.apps.lglaundrydiagnosis.global.WaveformView;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.android.smartdiagnosis.core.Recorder;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;
import com.lge.android.smartdiagnosis.data.AudibleSolutionInfo;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Smart diagnosis screen. Holds, among others, the method that picks the
 * diagnosis symptom data set for a given product number and fills it from resources.
 *
 * Turns JSON replies arriving through the broadcast override into mHandler messages, and switches
 * the appliance buttons and service-number views on the diagnosis screens.
 *
 * Holds the guide views for the diagnosis pages and a byte helper; settings_country, mTextGuide
 * and mGuideImage must be set before changeRecordImg runs, since it calls into all three without
 * null checks.
 *
 * Diagnosis screen that lays out the cycle options of a diagnosis result in rows. Which rows
 * appear, their labels and their value tables depend on the product number.
 */
public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {
	/**
	 * Comma used to join cell values. Its partner DelimiterRow further down is a regular
	 * expression that escapes the pipe, so String.split treats the pipe literally instead of as
	 * alternation.
	 */
	public static final String DelimiterCell = ",";

	private static final String TAG = "SmartDiagnosis";
	DataOutputStream dataOutputStreamInstance;
	public static final int HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP = 0x19;
	/**
	 * mHandler message codes. 0x1A (26) is sent by retCdProcess for return code 0011 while a Wi-Fi
	 * diagnosis (state 3) is running, and mHandler answers it with the multi-session alert.
	 */
	public static final int HANDLER_MSG_MULTISESSION_FAIL = 0x1A;

	public static final int VIEW_PRODUCT_REG_ONLY_SOKET = 30;
	public static final int HANDLER_LOGIN_ADMIT = 34;
	/**
	 * Language code of the device locale. onCreate sets it, and getLanCode,
	 * setSymtomToProductType, the guide-text code and the fail popup read it statically. It stays
	 * null until an instance has run onCreate, and the equals calls on it would then throw
	 * NullPointerException.
	 */
	static String lancode;
	/**
	 * Values parsed from the comma-separated hex text of a Wi-Fi diagnosis reply. Exactly 66
	 * values selects the two-row decoder through SDSPlusCoreWM. Any other count is handed to the
	 * native getResultNum as a state-1 frame.
	 */
	int[] mDiagnosisData;
	/**
	 * Service numbers per country, loaded in onCreate from the array that CountryData names.
	 * changeSVCnumber() indexes it with product_select.getCountry(), so that index must lie inside
	 * the array.
	 */
	String[] mCICnumberForView;
	String mModelType;
	/**
	 * Page that Back returns to from the cycle-option page 10. The btnCycleView click sets it to 4
	 * before it opens page 10, so Back leads to the symptom detail again.
	 */
	int mTempview;
	public static int RESULT_CODE_LOGIN_ACTIVITY = 888;
	/**
	 * Product number decoded from the last two-row signal or Wi-Fi reply. It picks the symptom
	 * data set, the parameter slots read by getParamaterProduct and the cycle-option layout in
	 * setParaMetor. The send button passes it to DiagSendActivity together with rawData.
	 */
	private int mProductNum;
	/**
	 * Decoded Data text of the last Wi-Fi diagnosis reply, kept after Base64 decoding.
	 * WifiDiagnosisThread clears it to null before it starts a new request.
	 */
	String mDiagnosisResult;
	View mTitle01;

	String m_modelNm;
	TextView mTextGuide;
	TextView mTextGuideDemo;
	TextView mTextGuideTitle1;
	TextView mTextGuideTitle2;
	ImageView mGuideImage2;

	/**
	 * Symptom tables for the decoded product, built by setSymtomToProductType. It is read only
	 * when DIAGNOSIS_STATE is not 1. State-1 results are labelled from the TextData tables keyed
	 * by curOption instead.
	 */
	private ApplianceSymtomData mAppliance;

	// CountryData
	CountryData product_select;
	EditText mEditID, mEditPassword;

	CheckBox mAutologinCheckBox;
	CheckBox mRememberIDCheckBox;
	DmService mService;
	DmHttpRequester mHttpRequester;
	String mReturnCd, mLoginID, mLoginPasswd;

	/**
	 * Set by the don't-show-again box of the pre-diagnosis popup. While it is true, the
	 * audible-diagnosis button skips the popup and opens appliance selection directly.
	 */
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
	/**
	 * Raw touch coordinates shared by onDown and TouchListenerClass. The horizontal difference
	 * between the up and down points decides a guide-page swipe in RecordSwitchView.
	 */
	int mDownX, mDownY, mUpX, mUpY;
	Button mBtnRetry;

	String[] mKR_StylerGuideTitle1, mKR_StylerGuideTitle2, mKR_WasherGuideTitle1;
	String[] mKR_WasherGuideTitle2, mKR_WasherGuideTitle2_newfl;
	String[] mKR_WasherGuideTitle2_newtl;
	String[] mWW_FrontWasherGuideTitle1, mWW_FrontWasherGuideTitle2, mWW_TopWasherGuideTitle1, mWW_TopWasherGuideTitle2;

	String[] mWW_DryerGuideTitle1, mWW_DryerGuideTitle2, mWW_DishGuideTitle1, mWW_DishGuideTitle2, mKR_StylerGuideTitle2_newstyler;
	boolean forDebug = false;
	String regPopupStatus;
	String str;
	Locale locale;

	/**
	 * Decoding handler, created in the constructor. It receives the signal-mode numbers from the
	 * recorder callback (1, 2, 3 or 5), 10 to start a recording, 255 to decode the copied frame
	 * and 300 to log that frame as Base64 text.
	 */
	Handler mDiagHandler;
	Display defaultDisplay;

	List<DmEntity> mMonResultEntityList;

	List<DmEntity> mDialgResult;

	boolean mServerPageViewStatus;
	private CountDownTimer mTimer;
	/**
	 * Loop flag for TickThread. Finish, failure and stop paths clear it so the thread leaves its
	 * loop at the next check. PopupThreadStart sets it again before it starts a new thread.
	 */
	boolean mTickThreadRun;
	/**
	 * Seconds left in the recording countdown. It starts at 40, TickThread lowers it once per 1010
	 * ms and keeps counting below zero, and it reports a decode failure when the count reaches -3.
	 * The recorder callback also reads it to end a demo run at 36.
	 */
	int mTickSec;
	DmEntity mEntity, mMonEntity, mMonResultEntity;
	Md5Encrypt mEncrypt;
	List<DmEntity> mEntityList;
	List<DmEntity> mMonEntityList;
	/**
	 * Retry popup built by MakeFailpopupWindow. Both buttons dismiss it and set it to null, and
	 * each button checks it first, so a second tap on the closing popup does nothing.
	 */
	PopupWindow mFailPopup;
	TouchListenerClass TouchListener;
	boolean isRecording;
	/**
	 * Recorder buffer callback assigned in the constructor. mDiagHandler message 10 attaches it to
	 * each new Recorder right after recording starts.
	 */
	Recorder.onBufferCb callback;
	/**
	 * Signal format of the current result. 1 is the 60-byte frame decoded by getResultNum and
	 * labelled from TextData. 2 is the 6-byte frame and 3 the 9-byte frame or a 66-value Wi-Fi
	 * reply, both decoded per product through SDSPlusCoreWM. The list, detail and cycle-option
	 * pages all branch on it.
	 */
	private int DIAGNOSIS_STATE;

	/**
	 * Countdown thread for the recording page. Each run needs a new instance, because a Thread can
	 * be started only once. It posts HANDLER_TICK_UPDATE while mTickSec is positive and posts
	 * HANDLER_DECODE_FAIL once the count reaches -3.
	 */
	class TickThread extends Thread {
		@Override
		public void run() {
			Log.e("TickThread Start", "TickThread Start");
			while (mTickThreadRun) {
				try {

					// Worked timing from a start of 40: the 40th pass posts 0, and the check for
					// -3 is met on the 44th pass. That is about 44 × 1010 ms ≈ 44.4 s after start,
					// and it ends the run as a decode failure when no signal was recognised in
					// time.
					Thread.sleep(1010);
					if (mTickSec > 0) {
						// Carries the value after this tick's decrement, which the main thread may
						// run before or after.
						mHandler.obtainMessage(HANDLER_TICK_UPDATE, mTickSec - 1, 0).sendToTarget();
					}
					if (mTickSec == -3) {
						Message msg = new Message();
						msg.what = HANDLER_DECODE_FAIL;
						mTickThreadRun = false;
						mHandler.sendMessage(msg);
						break;
					}

					Log.e("TickThread Start", Integer.toString(mTickSec));
					mTickSec--;
				} catch (Exception e) {
					// An interrupt from PopupThreadStop wakes the sleep and lands here. The
					// decrement is skipped, and the loop re-checks mTickThreadRun, which the stop
					// has already cleared, so the thread ends.
					Log.i("Exception", "tickThread Exception >>>" + e.toString());
				}
			}
		}
	}

	/**
	 * Waveform preview loop. mDiagHandler posts it 200 ms after recording starts, it re-posts
	 * itself on handler after each pass, and PopupThreadStop removes it.
	 */
	private class GraphThread implements Runnable {
		/**
		 * Holds the 250 preview values taken from the demodulator. The buffer is reused on every
		 * pass; clear() only resets the position, and the backing array is overwritten by the
		 * copy.
		 */
		IntBuffer previewBuf = IntBuffer.allocate(250);

		@Override
		public void run() {
			try {
				if (waveformView_new != null) {
					previewBuf.clear();
					// The native copy writes straight into the backing array, and setData then
					// reads that same array before invalidate schedules a redraw.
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

	// ListView
	private List<String> mListNames = new ArrayList<String>();

	static {
		// Loads the native library behind the native methods declared near the end of the class. A
		// static block runs once, when the class is first loaded, so those methods can be resolved
		// before any instance calls them.
		System.loadLibrary("lglaundry");
	}

	public SmartDiagnosis() {
		super();

		// Built in the constructor, so the handler is bound to the thread that creates the
		// activity. The frame copy and decode therefore run there and not on the thread that
		// delivers recorder buffers.
		mDiagHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Mode 1 is a 60-byte frame. This case only copies the bytes; the decode runs in
				// message 255, whose arg1 repeats the mode.
				case 1:

					DIAGNOSIS_STATE = 1;

					rawData = new byte[60];
					Demodulator.CopyBFSKRawBuffer(rawData);
					DebugLog.logD("SmartDiagnosis", "" + Arrays.toString(rawData));
					// Decoding is posted as a separate message so the copy is complete first. The
					// 255 case also removes any other 255 still queued, so a frame is decoded only
					// once.
					sendMessage(obtainMessage(255, 1, 0));

					break;

				case 2:

					DIAGNOSIS_STATE = 2;

					rawData = new byte[6];
					Demodulator.CopyQFSKRawBuffer(rawData);
					DebugLog.logD("SmartDiagnosis", "" + Arrays.toString(rawData));
					sendMessage(obtainMessage(255, 2, 0));

					break;

				// Modes 3 and 5 share the 9-byte copy, and both set DIAGNOSIS_STATE to 3.
				case 3:
				case 5:

					DIAGNOSIS_STATE = 3;

					rawData = new byte[9];

					Demodulator.diag_CopyQFSKVer3RawBuffer(rawData);
					DebugLog.logD("SmartDiagnosis", "" + Arrays.toString(rawData));
					sendMessage(obtainMessage(255, 3, 0));

					break;

				// Starts a fresh recording. The demodulator is reset, any earlier Recorder is
				// stopped, a new Recorder starts and gets the callback, and the waveform redraw is
				// scheduled 200 ms later on handler.
				case 10:

					Demodulator.diag_Initialize();

					if (mRecorder != null) {
						mRecorder.stopRecord();
					}

					mRecorder = new Recorder(SmartDiagnosis.this);
					mRecorder.startRecord();
					mRecorder.setBufferCb(SmartDiagnosis.this.callback, 0);
					handler.postDelayed(graphThread, 200);

					break;

				// Decodes the frame copied by the mode cases and hands the outcome to mHandler,
				// either as a finished result or as a decode failure.
				case 255:

					// Closes the demodulator session that diag_Initialize opened in message 10. A
					// new run needs message 10 again.
					Demodulator.diag_Finalize();

					mDiagHandler.removeMessages(255);

					// Java bytes are signed, so each one is widened through unsignedByteToInt
					// before the native decoder sees it. For example byte -16 becomes 240 and byte
					// 5 stays 5.
					int intRawData[] = new int[rawData.length];

					for (int i = 0; i < rawData.length; i++) {
						intRawData[i] = unsignedByteToInt(rawData[i]);
						DebugLog.logD("SmartDiagnosis", intRawData[i] + "");
					}

					// State 1: the native getResultNum fills the ten-slot contentsNumbers and
					// parameters fields from the 60 values of the frame.
					if (DIAGNOSIS_STATE == 1) {
						Log.e("curOption", Integer.toString(curOption));

						int ret4 = getResultNum(intRawData, contentsNumbers, parameters);
						Log.e("ret4 ", Integer.toString(ret4));

						// Callers treat -1 from getResultNum as an undecodable frame. The
						// countdown is stopped and mHandler shows the retry popup.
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

							for (int i = 0; i < 10; i++) {
								Log.e("ret4 ", "[" + i + "] " + contentsNumbers[i] + " " + parameters[i]);
							}

							Message msg1 = null;

							// arg1 of the message being handled is reused as a scratch flag. It
							// stays 0 only when all ten codes equal DIAG_OK and becomes -1 at the
							// first other code.
							msg.arg1 = 0;
							for (int i = 0; i < 10; i++) {

								if (contentsNumbers[i] != DIAG_OK) {
									msg.arg1 = -1;
									break;
								}

							}
							// All ten codes are 0, so there is nothing to report. mHandler gets
							// arg1 DIAG_OK and the result is stored.
							if (msg.arg1 == DIAG_OK) {

								msg1 = new Message();
								msg1.what = HANDLER_RECORD_FINISH;
								msg1.arg1 = DIAG_OK;
								mHandler.sendMessage(msg1);

								mDataList.SetData(contentsNumbers, parameters);
								return;
							} else if (msg.arg1 == -1) {
								// At least one code is not 0. optCallSvc stays true only if every
								// nonzero code is 1000; any other code clears it, and then every
								// 1000 is replaced by 0. Example: {1000, 0, …} keeps the
								// service-call mode, while {4, 1000, 0, …} becomes {4, 0, 0, …}
								// with optCallSvc false.
								optCallSvc = true;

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

							// Both non-zero outcomes store the codes and send arg1 -1. mHandler
							// handles that as a finished run with findings and opens the result
							// list.
							mDataList.SetData(contentsNumbers, parameters);

							msg1 = new Message();
							msg1.what = HANDLER_RECORD_FINISH;
							msg1.arg1 = -1;
							mHandler.sendMessage(msg1);

							Log.e("SmartDiagnosis", "DiagThread End");
							return;
						}

					} else {

						// States 2 and 3: SDSPlusCoreWM extracts the product number and the logic
						// codes. These locals have 100 entries and shadow the ten-slot fields,
						// because getParamaterProduct writes slots up to index 11.
						int productNum;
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

						// A product number of 0 or -1 means no known product could be read from
						// the frame. The recording stops and the retry popup follows.
						if (productNum == -1 || productNum == 0) {
							// 진단코드를 뽑아 내는것을 실패했을때 팝업을 만들어 나가줌~

							mRecorder.stopRecord();
							Message msg1 = new Message();
							msg1.what = HANDLER_DECODE_FAIL;
							mTickThreadRun = false;
							mHandler.sendMessage(msg1);
							return;
						}

						if (mRecorder != null) {
							mRecorder.stopRecord();
						}

						SmartDiagnosis.this.mProductNum = productNum;
						// The symptom data set must be chosen before the list is built, because
						// symptomSettingInitial and setSymptomText2 look every code up through
						// mAppliance.
						mAppliance = setSymtomToProductType(mProductNum, getBaseContext());

						// With a 6- or 9-byte frame only the cycle-option slots are filled. The
						// status slot keeps 0, which setParaMetor then hands to
						// getViewCycleOptionStatus.
						getParamaterProduct(rawData, mProductNum, parameters);
						for (int i = 0; i < parameters.length; i++) {
							DebugLog.logE("SmartDiagnosis", "Diag!!! parameters : " + parameters[i]);
						}

						// changeLogic cuts the code list at the first -1 and turns each 0 into
						// 1100 before mDataList stores it.
						mDataList.SetData(changeLogic(logics), parameters);

						// These formats never use the service-call mode. The result always goes to
						// mHandler with arg1 -1, which leads to the result list.
						optCallSvc = false;

						Message msg1 = new Message();
						msg1.what = HANDLER_RECORD_FINISH;
						msg1.arg1 = -1;
						mHandler.sendMessage(msg1);
					}
					break;

				// Logs the frame as comma-separated lowercase hex without zero padding, then
				// encodes that text with CBase64. Example: bytes {10, -1} become "a,ff" before
				// encoding. Both texts are only logged.
				case 300:

					DebugLog.logE("SmartDiagnosis", "결과화면!!!");
					Integer[] integerRawData = new Integer[rawData.length];

					for (int i = 0; i < rawData.length; i++) {
						integerRawData[i] = unsignedByteToInt(rawData[i]);
					}

					// rawData needs at least one byte here, since index 0 is read before the loop.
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

		// Start values for the countdown and popup state. onCreate, SwitchView(50) and the retry
		// button set mTickSec back to 40 before each run.
		mTickThreadRun = false;
		mTickSec = 40;
		mFailPopup = null;
		TouchListener = new TouchListenerClass();
		isRecording = false;

		// Recorder calls this for each audio buffer. The samples are pushed through the
		// demodulator, and once it reports a signal mode the recording stops and the mode number
		// is forwarded to mDiagHandler for the copy and decode.
		callback = new Recorder.onBufferCb() {

			@Override
			public void onBuffer(short[] buf, int end) {

				// mDataBuffer holds 800 shorts. put() throws BufferOverflowException when a longer
				// buffer arrives, so the recorder's buffers must fit in 800 values.
				mDataBuffer.clear();
				mDataBuffer.put(buf);
				Demodulator.diag_SetSoundBuffer(mDataBuffer.array(), mDataBuffer.limit());
				Demodulator.diag_Execute();

				int nResult = -1;

				// In demo mode, when the countdown reaches 36, this stops recording and sends
				// what = 2 (HANDLER_RECORD_FINISH) with arg1 0. That reports success without
				// waiting for a decoded signal.
				if (mTickSec == 36 && optDemo) {
				mRecorder.stopRecord();
				Message msg = new Message();
				msg.what = HANDLER_RECORD_FINISH;
				msg.arg1 = 0;
				mHandler.sendMessage(msg);
				} else {
				// diag_GetFSKMode returns -1 until a mode is recognised. The mode then becomes the
				// what of an mDiagHandler message, where 1, 2, 3 and 5 have cases.
				if ((nResult = Demodulator.diag_GetFSKMode()) != -1) {

					mRecorder.stopRecord();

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

	/**
	 * Created in onCreate together with handler. Both must exist before message 10 posts the
	 * redraw and before PopupThreadStop removes it.
	 */
	private GraphThread graphThread = null;
	private int bufferSize = 0;

	/**
	 * mHandler message codes. DiagnosisAnlyThread's private MSG_ constants use the same numbers
	 * (2, 3, 4 and 5), so its messages land in the RECORD_FINISH, DECODE_FAIL, SELECT_FAIL and
	 * ANALYZING_START cases.
	 */
	final int HANDLER_RECORD_FINISH = 2;
	final int HANDLER_DECODE_FAIL = 3;
	final int HANDLER_SELECT_FAIL = 4;
	final int HANDLER_ANALYZING_START = 5;
	final int HANDLER_TICK_UPDATE = 6;
	final int HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD = -1;
	final int HANDLER_SYMTOMS_OVERFLOW = 9;

	/**
	 * Main-thread handler for the waveform redraw loop. onCreate creates it, and PopupThreadStop
	 * uses it without a null check, which onCreate's order covers.
	 */
	private Handler handler = null;

	final int HANDLER_LOGIN_SUCCESS = 18;
    private DiagnosisAnlyThread mDiagnosisAnlyThread = null;

	/**
	 * Recording length in seconds. TIMER adds a two-second margin: (40 + 2) × 1000 = 42000 ms.
	 */
	private int sec = 40;
	private final int TIMER = (sec + 2) * 1000;
	private final int TIMER_INTERVAL = 1000;

	/**
	 * TIMEVAL is 40 × 1000 = 40000 ms. Times 8 this gives a voice buffer size of 320000 entries.
	 */
	final int TIMEVAL = sec * 1000;
    int VOICE_BUFFER_SIZE = TIMEVAL * 8;
	int VOICE_BUFFER_SIZE_ORGIN = 200000; // 녹음 최대 시간을 25초로 본다면 최대 Buffer Size = 200000

	short[] dataBuffer = null;
	short[] dataBufferOrgin = null;

	private Recorder mRecorder = null;

	/* DEMO용 */
	private int DEMOSEC = 1;
	/**
	 * Demo buffer size: 1 × 8000 = 8000 entries.
	 */
	int DEMO_VOICE_BUFFER_SIZE = DEMOSEC * 8000;

	private final int FRONT_QFSK_515 = 515;

	/**
	 * Staging buffer that hands each recorder buffer to the demodulator. The limit passed with it
	 * is the buffer capacity of 800, since put() does not flip the buffer.
	 */
	public ShortBuffer mDataBuffer = ShortBuffer.allocate(800);

	/**
	 * Text copies of the last raw frame and result values. Finish and failure paths clear
	 * mLogString.
	 */
	String mLogString = "";
	String mret1 = "";
	PopupWindow mPopup = null;

	/**
	 * SwitchView targets kept in fields: 50 is the recording page and 111 the result list.
	 */
	int sound = 50;
	int switchlistview = 111;

	/**
	 * Colour strings for Color.parseColor. white marks the current guide step, and gray marks the
	 * other two steps.
	 */
	String colordim = "#979797";
	String colorselect = "#6a6a6a";
	String gray = "#979796";
	String white = "#ffffff";

	private Boolean isrocky3uxcontrol = false;
	private Boolean iscommoncontrol = true;

	private WaveformView waveformView = null;
	private WaveformView waveformView_new = null;
	private ByteBuffer bbDataPool = null;

	/**
	 * Digit images for 0 to 9; the index equals the digit.
	 */
	int[] mTickimgId = { R.drawable.popup_num_0, R.drawable.popup_num_1, R.drawable.popup_num_2, R.drawable.popup_num_3,
			R.drawable.popup_num_4, R.drawable.popup_num_5, R.drawable.popup_num_6, R.drawable.popup_num_7,
			R.drawable.popup_num_8, R.drawable.popup_num_9 };

	/**
	 * Forty progress frames for the 40-second countdown. Index 0 is the start, and index 39 is
	 * shown when the count reaches 0.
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

	/**
	 * Current TickThread. SwitchView(50) and the retry button replace it with a new instance
	 * before PopupThreadStart.
	 */
	TickThread mThread2 = null;

	/**
	 * Main-thread handler for results from the decoder, the countdown, DiagnosisAnlyThread, the
	 * login threads and the JSON reply code. onCreate points the inherited mActivityHandler at it
	 * as well.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {

			// Ends a run. Ticking and recording stop, the clock shows 00:00, and
			// SuccessDiagnosisMovePage moves on to the result list.
			case HANDLER_RECORD_FINISH:
				Log.e("SmartDiagnosis", "DiagThread End(HANDLER_RECORD_FINISH)");

				mLogString = "";

				mTickThreadRun = false;

				PopupThreadStop();

				// mTickSec is zeroed as well, so a tick message still queued draws 00:00 again
				// rather than an older count.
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
			// Decoding failed or the countdown ran out. The run flags are cleared, and the retry
			// popup is shown over the guide layout's Record_Back view.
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
			// Also reached as MSG_ERR_WIFI (4) from DiagnosisAnlyThread. It stops counting, marks
			// a selection miss and shows the retry popup.
			case HANDLER_SELECT_FAIL:
				mTickThreadRun = false;

				PopupThreadStop();

				mTickSec = 0;
				optSelectMiss = true;
				mTickThreadRun = false;
				mPopup.dismiss();
				MakeFailpopupWindow(mMainView2);
				break;

			// Also reached as MSG_PREPARE_WIFI (5) from DiagnosisAnlyThread. It only changes the
			// recording title, using the simulated variant in demo mode.
			case HANDLER_ANALYZING_START:
				if (optDemo) {
					mRecordTitle.setText(R.string.simulated_analyzing_txt);
				} else {
				mRecordTitle.setText(R.string.analyzing_txt);
				}

				break;
			// arg1 carries the count after the tick, but the digits are taken from mTickSec
			// itself. Example: 35 gives 0, 0, 3, 5, shown as 00:35. abs keeps the digits positive
			// once the count drops below zero, so -2 shows 00:02.
			case HANDLER_TICK_UPDATE:

				if (pageNow == 50) {
					// For 39 the index is 0 (progress_01), and for 0 it is 39 (progress_40).
					progress_image.setBackgroundResource(mTick_progress[(40 - msg.arg1) % 60 - 1]);
				}

				mtxtMin1.setText(Integer.toString(Math.abs(mTickSec) / 60 / 10));
				mtxtMin2.setText(Integer.toString(Math.abs(mTickSec) / 60 % 10));
				mtxtSec1.setText(Integer.toString(Math.abs(mTickSec) % 60 / 10));
				mtxtSec2.setText(Integer.toString(Math.abs(mTickSec) % 60 % 10));
				break;

			case HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD:

				mPopup.dismiss();

				break;
			// setSymptomText posts this when a state-1 code lies outside its TextData table.
			case HANDLER_SYMTOMS_OVERFLOW:
				SwitchView(9);
				break;
			// A network failure during login clears the stored login flag before the alert, so a
			// later start does not assume a session.
			case NETWORK_ERROR:
				editor.putBoolean("LoginStatus", false);
				editor.commit();

				showAlert(getString(R.string.txt_error), getString(R.string.txt_network_error), NETWORK_ERROR);
				break;
			// The login threads send this for return code 0004, and it shows the duplicate-login
			// notice with its re-login button.
			case SECOND_LOGIN:
				SecondLoginPopupWindow();
				break;

			// retCdProcess sends this for return code 0102. The stored login flag is cleared and
			// page 11 is requested.
			case NOT_LOGIN:

				editor.putBoolean("LoginStatus", false);
				editor.commit();

				SwitchView(11);
				break;
			// retCdProcess sends return codes 0010 and 0103 here. Each case goes back to the start
			// page and shows its own notice.
			case MONITOR_0010:

				SwitchView(0);
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_dont_have_data));

				break;

			case MONITOR_0103:

				Log.e("MONITOR_0103", "MONITOR_0103");

				SwitchView(0);
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_monitor_103));

				break;
			// Wi-Fi decoding failed. The start page is shown again, with a notice.
			case WIFI_DIAGNOSIS_FAIL:
				SwitchView(0);
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_wifi_diagnosis_fail));
				break;
			// arg1 0 means no symptom. arg1 -1 means there is a list to show, unless optCallSvc
			// asks for the service-call page. In the list path optDiagnoseStatus is cleared first.
			case WIFI_DIAGNOSIS_SUCCESS:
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

			case DEVICE_NOT_CONNECT:
				// Only arg1 6 produces an alert.
				if (msg.arg1 == 6) {
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_network_error_ment), 0);
				}
				break;
			// Sent by StartTRIThread, and by the reply code for return code 0005 of a
			// product-state reply.
			case FUNTION_IS_NOT_SUPPORT:

				showAlert(getString(R.string.txt_notify), getString(R.string.txt_funtion_is_not_support), 0);
				break;
			case HANDLER_MSG_MULTISESSION_FAIL:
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

	boolean popupStatus = false;

	DiagResultData mDataList = new DiagResultData();

	DmXmlParser dxp = null;

	int mNotHaveDeviceStatus = 0;

	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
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
	 * Opens DiagSendActivity with the raw frame of the last audible decode and the product number.
	 * rawData starts as null and is set only by the mode cases of mDiagHandler.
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

		// Click handler for the start-page buttons. Only the audible button has a case; btnSetting
		// gets its own listener in onCreate, which replaces this one, because a view keeps only
		// the last click listener set.
		@Override
		public void onClick(View v) {

			// Runs for every button, before the switch, so the service-number views are set up
			// even for buttons without a case.
			changeSVCnumber(v.getId());

			switch (v.getId()) {
			case R.id.btnAudibleDiagnosis:

				// Every run flag is reset, so a previous demo or service-call result does not
				// carry over into this run.
				optDemo = false;
				forDebug = false;

				optCallSvc = false;
				optFinish = false;
				optDiagnoseStatus = false;
				optSelectMiss = false;

				((TextView) mMainView2.findViewById(R.id.txtTitle)).setText(R.string.txt_button_diagnosis);
				((TextView) mMainView1.findViewById(R.id.txtTitle)).setText(R.string.txt_button_diagnosis);
				((TextView)mviewsoundpro.findViewById(R.id.txtTitle)).setText(R.string.txt_button_diagnosis);

				mMainView2.findViewById(R.id.previous).setVisibility(View.GONE);

				// The notice is shown until its don't-show-again box is ticked. popupStatus keeps
				// a second tap from opening a second popup while one is up.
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

		// Chooses the appliance on page 1 and opens the guide page. curOption must be set before
		// SwitchView(2), because InitializationLight and changeRecordImg(1) pick their texts and
		// images from it.
		@Override
		public void onClick(View v) {

			mGuidePage = 1;
			// A new diagnosis opens its list at the first symptom.
			mSelectedPos = 0;
			mMainView2.findViewById(R.id.previous).setVisibility(View.GONE);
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

	/**
	 * Title-bar buttons shared by every page: home returns to the start page and the missed button
	 * opens the user guide.
	 */
	View.OnClickListener BarSelection = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnTitleHome:
				// FLAG_ACTIVITY_CLEAR_TOP closes the activities above this one in the task, so the
				// screen comes back at the start page.
				Intent intent2 = new Intent(getBaseContext(), SmartDiagnosis.class);
				intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent2);

				break;
			case R.id.btnTitleMissed:
				// On the guide or recording page the recorder, countdown and waveform loop are
				// stopped before the user guide opens.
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

	/**
	 * Returns the language code saved by the most recent onCreate, or null if none has run.
	 */
	public static String getLanCode() {
		return SmartDiagnosis.lancode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Diagnosis OnCreate", "Diagnosis OnCreate()");
		// From API level 10 on, the thread policy is set to permit everything, so disk and network
		// calls on the main thread are not flagged.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Locale setting

		locale = getBaseContext().getResources().getConfiguration().locale;
		lancode = locale.getLanguage();

		// Network, encoding and parser helpers used by the login threads and the Wi-Fi path.
		mService = new DmService();
		mEncrypt = new Md5Encrypt();
		dxp = new DmXmlParser();
		mDiagnosisAnlyThread = new DiagnosisAnlyThread();

		// For Graph
		handler = new Handler();
		// handler and graphThread must both exist before any message 10, which posts graphThread
		// on handler.
		graphThread = new GraphThread();

		setContentView(R.layout.smartdiagnosis);

		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		defaultDisplay = wm.getDefaultDisplay();
		LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Every page is inflated once here and swapped in and out by SwitchView. mMainView10 and
		// laundry_cycle come from the same layout but are separate view trees: page 10 shows
		// decoded options, page 55 the demo samples.
		mMainView0 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.appliance_main, null, false);
		mMainView1 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.appliance_selection, null, false);
		mMainView2 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.appliance_record, null, false);
		mMainView4 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.err_detail, null, false);
		mMainView_err = (ViewGroup) mLayoutInflater
				.inflate(R.layout.err_guide_new, null, false);
		mMainView10 = (ViewGroup) mLayoutInflater.inflate(R.layout.laundry_cycle, null, false);
		mviewsoundpro = (ViewGroup) mLayoutInflater
				.inflate(R.layout.appliance_sound_diagnosis, null, false);
		laundry_cycle = (ViewGroup) mLayoutInflater.inflate(R.layout.laundry_cycle, null, false);
		mMainView12 = (ViewGroup) mLayoutInflater.inflate(R.layout.smartdiagnosis_loading, null, false);

		// Each page has its own title bar, so the home and user-guide buttons are wired on every
		// inflated layout.
		mMainView0.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView0.findViewById(R.id.btnTitleHome).setOnClickListener(
				BarSelection);

		mMainView10.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView10.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);

		mviewsoundpro.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mviewsoundpro.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		
		mMainView1.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView1.findViewById(R.id.btnTitleHome)
				.setOnClickListener(BarSelection);
		mMainView2.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView2.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);

		mMainView4.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView4.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);

		mMainView_err.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView_err.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);

		mMainView10.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView10.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);

		laundry_cycle.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		laundry_cycle.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);

		mMainView0.findViewById(R.id.btnAudibleDiagnosis).setOnClickListener(StartModeSelect);
		mMainView0.findViewById(R.id.btnWifiDiagnosis).setOnClickListener(StartModeSelect);
		mMainView0.findViewById(R.id.btnSetting).setOnClickListener(StartModeSelect);

		mMainView4.findViewById(R.id.excute_diag_send_btn).setOnClickListener(BtnSendCICEventListener);

		// The countdown widgets live in the recording layout. The handlers update them on any
		// page, so they are looked up once here.
		progress_image = (FrameLayout) mviewsoundpro.findViewById(R.id.progress_image);

		mBtnRecCancel2 = (ImageView) mviewsoundpro.findViewById(R.id.ButtonCancel);
		mBtnRecCancel1 = (Button) mviewsoundpro.findViewById(R.id.cancel_);
		mtxtMin1 = (TextView) mviewsoundpro.findViewById(R.id.text_min1);
		mtxtMin2 = (TextView) mviewsoundpro.findViewById(R.id.text_min2);
		mtxtSec1 = (TextView) mviewsoundpro.findViewById(R.id.text_sec1);
		mtxtSec2 = (TextView) mviewsoundpro.findViewById(R.id.text_sec2);
		waveformView_new = (WaveformView) mviewsoundpro.findViewById(R.id.graph);

		mTickSec = 40;

		TextView tv_title = (TextView) mMainView4.findViewById(R.id.txtTitle);
		tv_title.setText(R.string.txt_title_result);

		tv_title = (TextView) mMainView10.findViewById(R.id.txtTitle);
		tv_title.setText(R.string.txt_title_result);

		// user_setting keeps the login state and popup flags. country keeps the chosen country
		// index and the last seen locale.
		settings = getSharedPreferences("user_setting", Context.MODE_PRIVATE);
		editor = settings.edit();
		// Country - below 2line
		settings_country = getSharedPreferences("country",
				Context.MODE_PRIVATE);
		editor_country = settings_country.edit();

		mStopStatus = false;
		mDontLogout = false;
		mServerPageViewStatus = false;

		mTextGuideTitle1 = (TextView) mMainView2
				.findViewById(R.id.TextGuideTitle1);
		mTextGuideTitle2 = (TextView) mMainView2
				.findViewById(R.id.TextGuideTitle2);

		// Registration popup mode; Socket when nothing has been stored yet.
		regPopupStatus = settings.getString("regPopupStatus", "Socket");
		push_settings = getSharedPreferences("LaundryPushSettings",
				Context.MODE_PRIVATE);
		push_settings = getSharedPreferences("LaundryPushSettings",
				Context.MODE_PRIVATE);
		// The auto-login box belongs to a login view this activity does not inflate, so it may be
		// unset.
		if (push_settings.getBoolean("DeiviceID", false) == true && mAutologinCheckBox != null) {
			mAutologinCheckBox.setVisibility(View.VISIBLE);
		}

		// Cancel on the recording page re-enables the guide buttons, stops recording and the
		// countdown, and returns to appliance selection.
		mviewsoundpro.findViewById(R.id.cancel_).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((LinearLayout) mMainView2.findViewById(R.id.next))
								.setClickable(true);
						((LinearLayout) mMainView2.findViewById(R.id.previous))
								.setClickable(true);
						PopupThreadStop();
						SwitchView(1);
					}
				});

		// Replaces the StartModeSelect listener set on the same button above; the settings button
		// opens SmartDiagnosisSetting.
		Button ok_btn = (Button) mMainView0.findViewById(R.id.btnSetting);
		ok_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(SmartDiagnosis.this, SmartDiagnosisSetting.class);
				startActivity(intent);
			}
		});

		mviewsoundpro.findViewById(R.id.ButtonCancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((LinearLayout) mMainView2.findViewById(R.id.next))
								.setClickable(true);
						((LinearLayout) mMainView2.findViewById(R.id.previous))
								.setClickable(true);
						PopupThreadStop();
						SwitchView(1);
					}
				});

		// Guide title arrays for each appliance and region. setGuideTitle and InitializationLight
		// index them by guide page, 1 to 3.
		mWW_FrontWasherGuideTitle1 = getResources().getStringArray(
				R.array.RecFrontWasherTextGuideTitle1);
		mWW_FrontWasherGuideTitle2 = getResources().getStringArray(
				R.array.RecFrontWasherTextGuideTitle2);
		mWW_TopWasherGuideTitle1 = getResources().getStringArray(
				R.array.RecTopWasherTextGuideTitle1);
		mWW_TopWasherGuideTitle2 = getResources().getStringArray(
				R.array.RecTopWasherTextGuideTitle2);
		mWW_DryerGuideTitle1 = getResources().getStringArray(
				R.array.RecDryerTextGuideTitle1);
		mWW_DryerGuideTitle2 = getResources().getStringArray(
				R.array.RecDryerTextGuideTitle2);
		mWW_DishGuideTitle1 = getResources().getStringArray(
				R.array.RecDishTextGuideTitle1);
		mWW_DishGuideTitle2 = getResources().getStringArray(
				R.array.RecDishTextGuideTitle2);

		mKR_WasherGuideTitle1 = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle1);
		mKR_WasherGuideTitle2 = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2);
		mKR_WasherGuideTitle2_newfl = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2_newfl);
		mKR_WasherGuideTitle2_newtl = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2_newtl);
		mKR_StylerGuideTitle2_newstyler = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2_newstyler);
		mKR_StylerGuideTitle1 = getResources().getStringArray(
				R.array.KR_RecStylerTextGuideTitle1);
		mKR_StylerGuideTitle2 = getResources().getStringArray(
				R.array.KR_RecStylerTextGuideTitle2);

		mTextViewOpt = (TextView) mMainView2.findViewById(R.id.TextViewStartOption);

		mMainView1.findViewById(R.id.btnFrontLoader).setOnClickListener(OptionSelect);
		mMainView1.findViewById(R.id.btnTopLoader).setOnClickListener(OptionSelect);
		mMainView1.findViewById(R.id.btnDryer).setOnClickListener(OptionSelect);
		mMainView1.findViewById(R.id.btnDishWasher).setOnClickListener(OptionSelect);
		mMainView1.findViewById(R.id.btnStyler).setOnClickListener(OptionSelect);

		mGuideImage = (ImageView) mMainView2.findViewById(R.id.ImageGuide);
		mTextGuide = (TextView) mMainView2.findViewById(R.id.TextGuide);

		mMainView2.findViewById(R.id.previous).setVisibility(View.GONE);
		// Next shows Previous and advances the guide. On page 3, next_record opens the recording
		// page instead.
		mMainView2.findViewById(R.id.next).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mMainView2.findViewById(R.id.previous).setVisibility(
								View.VISIBLE);
						next_record(mGuidePage);
					}
				});

		mMainView2.findViewById(R.id.previous).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Visibility is decided from the page before stepping back. From page 2
						// the target is page 1, which has no Previous button. From page 3 the
						// target is page 2, which keeps it.
						if (mGuidePage <= 2) { // No show previous button
							mMainView2.findViewById(R.id.previous)
									.setVisibility(View.GONE);
						} else {
							mMainView2.findViewById(R.id.previous)
									.setVisibility(View.VISIBLE);
						}
						previous_record(mGuidePage);
					}
				});

		// Swipes on the guide's scroll view reach RecordSwitchView through TouchListener. Touches
		// the views leave unhandled reach gd through onTouchEvent.
		ScrollView mScrollView = (ScrollView) mMainView2
				.findViewById(R.id.scrollView1);
		mScrollView.setOnTouchListener(TouchListener);
		gd = new GestureDetector(this);

		// Cycle-option button on the symptom detail page. mTempview records page 4, so Back from
		// page 10 returns there.
		mMainView4.findViewById(R.id.btnCycleView).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mTempview = 4;
						SwitchView(10);
					}

				});


		// The hardware volume keys adjust the music stream while this activity is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Points the inherited mActivityHandler at mHandler, so inherited code that posts to it
		// reaches the same handler.
		mActivityHandler =  mHandler;

		// Initial list setup. Every SwitchView(111) builds a new adapter and click listener,
		// replacing these.
		mList = (ListView) mMainView_err.findViewById(R.id.List);
		mListAdapter = new MyAdapter(this, R.layout.diagnosis_list_item);
		mList.setAdapter(mListAdapter);
		mListNames.clear();

		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				Log.e("SmartDiagnosis", "ItemSelect pos  : " + pos);
				mSelectedPos = pos;
				Log.i("SmartDiagnosis", "mSelectedPos >>> " + mSelectedPos);

				// State-1 results are labelled from TextData by curOption. Other states go through
				// mAppliance, where NORMAL and SVC_CALL indexes use the etc titles.
				if (DIAGNOSIS_STATE == 1) {
					((TextView) mMainView4.findViewById(R.id.txtproblem))
							.setText(setListText(mDataList.contentsNumbers.get(pos)));
					setSymptomText(mDataList.contentsNumbers.get(pos));
				} else {
					if ((mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == ApplianceSymtomData.NORMAL) || (mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == ApplianceSymtomData.SVC_CALL)) {
						((TextView) mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getEtcTitleString(mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
					} else {
						((TextView) mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
					}
					setSymptomText2(mDataList.contentsNumbers.get(pos));
				}

			}

		});

		// Only the start page is shown here. product_select is set just below, before any path can
		// reach page 1, which reads its flags.
		SwitchView(0);

		// The CountryData singleton takes the stored country index, or -1 when none has been
		// saved.
		product_select = CountryData.getInstance();
		product_select.setCountry(settings_country.getInt("country", -1));

		mCICnumberForView = getResources().getStringArray(product_select.getArraysetTextCIC());

		Locale lc = getResources().getConfiguration().locale;
		String locale = lc.getLanguage();

		Log.i("SmartDiagnosis", " locale = " + locale);

		// On first launch the locale is stored, and an unsupported one gets a notice. Later
		// launches show it again only after the locale changes. The popup is posted to mMainView0
		// so it runs after the start page is attached and has a window to anchor to.
		if (settings_country.getString("locale", "novalue").equalsIgnoreCase("novalue")) {
			editor_country.putString("locale", locale);
			editor_country.commit();

			if (isSupportLanguage(locale)) {
				Log.i("SmartDiagnosis", " 2-1-1.지원하는 언어일 경우 " + locale);
			} else {
				mMainView0.post(new Runnable() {
					@Override
					public void run() {
						showSupportPopup();
					}
				});
			}

		} else {
			if (settings_country.getString("locale", "novalue").equalsIgnoreCase(locale)) {
			} else {
				editor_country.putString("locale", locale);
				editor_country.commit();

				if (isSupportLanguage(locale)) {
				} else {
					mMainView0.post(new Runnable() {
						@Override
						public void run() {
							showSupportPopup();
						}
					});
				}
			}
		}

	}


	/**
	 * Feeds activity touches to the GestureDetector. An exception is swallowed, and the event then
	 * counts as not handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = false;
		try {
			ret = gd.onTouchEvent(event);
		} catch (Exception ex) {
		}
		return (ret);
	}


	/**
	 * Opens the recording page; sound holds 50.
	 */
	void newsoundview() {
		SwitchView(sound);
	}

	/**
	 * Every appliance option sets the same title. Any other curOption, such as a demo option,
	 * leaves mTextViewOpt unchanged.
	 */
	void UpdateTitle2() {
		switch (this.curOption) {
		case OPTION_FRONT:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case OPTION_TOP_LOADER:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case OPTION_DRYER:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case OPTION_DISHWASHER:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case OPTION_STYLER:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		}
	}

	/**
	 * Same pattern as UpdateTitle2 for the demo subtitle: every listed option sets the same text.
	 */
	void UpdateTitle3() {
		switch (this.curOption) {
		case OPTION_FRONT:
			mTextViewOpt02.setText(R.string.txt_demo_sub_title);
			break;
		case OPTION_TOP_LOADER:
			mTextViewOpt02.setText(R.string.txt_demo_sub_title);
			break;
		case OPTION_DRYER:
			mTextViewOpt02.setText(R.string.txt_demo_sub_title);
			break;
		case OPTION_DISHWASHER:
			mTextViewOpt02.setText(R.string.txt_demo_sub_title);
			break;
		case OPTION_STYLER:
			mTextViewOpt02.setText(R.string.txt_demo_sub_title);
			break;
		}
	}

	/**
	 * Shows the full-screen notice before audible diagnosis. OK dismisses it and opens page 1. The
	 * dismiss listener clears popupStatus for any dismissal, including Back, so the button can
	 * open the notice again.
	 */
	void MakePreDiagnosisPopupWindows() {
		View diagnosisLayout = View.inflate(this, R.layout.diagnosis_pupup, null);
		mPreLoginDiagnosisPopup = new PopupWindow(diagnosisLayout,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		mPreLoginDiagnosisPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				popupStatus = false;
			}
		});
		diagnosisLayout.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						popupStatus = false;
						mPreLoginDiagnosisPopup.dismiss();

						try {
							// A 100 ms pause on the UI thread after the dismiss, before the page
							// changes.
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
						if (isChecked == true) {

							mSmartDiagnosisPreLoginViewStatus = true;
						} else {
							mSmartDiagnosisPreLoginViewStatus = false;
						}
					}
				});

		mPreLoginDiagnosisPopup.showAtLocation(mMainView0, Gravity.CENTER, 0,
				0);
	}


	/**
	 * Resets the guide page to step 1 and starts a fresh recording. PopupThreadStop runs first, so
	 * any earlier Recorder and graph callback are gone before message 10 creates a new Recorder.
	 * The clock shows 00:40, and the titles come from index 1 of the regional arrays.
	 */
	void InitializationLight(ViewGroup v) {

		v.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
		((TextView)v.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
		((TextView)v.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
		((TextView)v.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));

		PopupThreadStop();

		// Frame 0 and 00:40 match a fresh count of 40.
		progress_image.setBackgroundResource(mTick_progress[0]);

		mtxtMin1.setText("0");
		mtxtMin2.setText("0");
		mtxtSec1.setText("4");
		mtxtSec2.setText("0");


		waveformView_new = (WaveformView)mviewsoundpro.findViewById(R.id.graph);
		// Recording already starts on the guide page. The countdown starts later, when
		// SwitchView(50) launches TickThread.
		mDiagHandler.sendEmptyMessage(10);


		// The Korean locale uses the Korean arrays: styler texts for OPTION_STYLER and the new
		// front-loader texts for every other option. Other locales always use the front-washer
		// arrays here, whatever the option; setGuideTitle picks per option on later pages.
		if(lancode.equals("ko")) {
			// option 7 uses the styler guide texts
			if(curOption == OPTION_STYLER) {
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




	/**
	 * Replaces the content of mMainFrame with the page numbered page and records it in pageNow,
	 * which the handlers, Back and the gesture code read. For page 3 or a number without a case
	 * the frame is still cleared, and pageNow keeps its previous value.
	 */
	void SwitchView(int page) {
		Log.i("SmartDiagnosis", "SwitchView :   " + curPage + " --> " + page);
		if (curPage != page) {
			mMainFrame.removeAllViews();

			switch (page) {
				case 0:
					mMainFrame.addView(mMainView0, -1, -1);
					pageNow = 0;
					break;
				case 1:
					// Button visibility per appliance comes from the country's CountryData flags.
					ViewChangeDiagnosisMenu1(product_select.IsUseFL());
					ViewChangeDiagnosisMenu2(product_select.IsUseTL());
					ViewChangeDiagnosisMenu3(product_select.IsUseDryer());
					ViewChangeDiagnosisMenu4(product_select.IsUseStyler());
					ViewChangeDiagnosisMenu5(product_select.IsUseDish());
					mMainFrame.addView(mMainView1, -1, -1);
					pageNow = 1;
					break;

				case 2:
					mMainFrame.addView(mMainView2, -1, -1);
					pageNow = 2;
					// Guide page: InitializationLight resets step 1 and starts recording, then
					// changeRecordImg(1) sets the first guide text and image for curOption.
					InitializationLight(mMainView2);
					changeRecordImg(1);
					break;

				case 3:
					Log.e("Switch(3)", "SwitchView(3)");
					break;

				case 4:
					Log.i("SmartDiagnosis", " switchview(4)");
					// Detail page: symptomSettingInitial fills the detail texts for mSelectedPos
					// before the page is added, and the service numbers follow the stored country.
					symptomSettingInitial();
					changeSVCnumber();
					mMainFrame.addView(mMainView4, -1, -1);
					pageNow = 4;
					break;

				// Cycle options. Results of states 2 and 3 are laid out per product by
				// setParaMetor. State-1 results are laid out below by curOption, from TextData
				// tables indexed by the stored parameters.
				case 10:

					// Row 1's name and value are shown again; only the BFSK dishwasher layout hides them.
					mMainView10.findViewById(R.id.TxtParName01).setVisibility(View.VISIBLE);
					mMainView10.findViewById(R.id.TxtParValue01).setVisibility(View.VISIBLE);

					if (DIAGNOSIS_STATE == 2 || DIAGNOSIS_STATE == 3
							|| DIAGNOSIS_STATE == 5 || DIAGNOSIS_STATE == 3) {

						setParaMetor(mProductNum);
						mMainFrame.addView(mMainView10, -1, -1);
						pageNow = 10;

					} else {

						Log.i("SmartDiagnosis", " 진단1.0 옵션보기");

						TextView txtParName01 = (TextView) mMainView10
								.findViewById(R.id.TxtParName01);
						TextView txtParName02 = (TextView) mMainView10
								.findViewById(R.id.TxtParName02);
						TextView txtParName03 = (TextView) mMainView10
								.findViewById(R.id.TxtParName03);
						TextView txtParName04 = (TextView) mMainView10
								.findViewById(R.id.TxtParName04);
						TextView txtParName05 = (TextView) mMainView10
								.findViewById(R.id.TxtParName05);
						TextView txtParName06 = (TextView) mMainView10
								.findViewById(R.id.TxtParName06);
						TextView txtParName07 = (TextView) mMainView10
								.findViewById(R.id.TxtParName07);
						TextView txtParName08 = (TextView) mMainView10
								.findViewById(R.id.TxtParName08);

						TextView TxtParValue01 = (TextView) mMainView10
								.findViewById(R.id.TxtParValue01);

						TextView TxtParValue02 = (TextView) mMainView10
								.findViewById(R.id.TxtParValue02);

						TextView TxtParValue03 = (TextView) mMainView10
								.findViewById(R.id.TxtParValue03);

						// stylr에서만 사용
						TextView TxtParValue03_1 = (TextView) mMainView10
								.findViewById(R.id.TxtParValue03_1);
						TextView TxtParValue03_2 = (TextView) mMainView10
								.findViewById(R.id.TxtParValue03_2);

						TextView TxtParValue04 = (TextView) mMainView10
								.findViewById(R.id.TxtParValue04);

						TextView TxtParValue05 = (TextView) mMainView10
								.findViewById(R.id.TxtParValue05);

						TextView TxtParValue06 = (TextView) mMainView10
								.findViewById(R.id.TxtParValue06);

						TextView TxtParValue07 = (TextView) mMainView10
								.findViewById(R.id.TxtParValue07);

						TextView TxtParValue08 = (TextView) mMainView10
								.findViewById(R.id.TxtParValue08);



						LinearLayout linPar01 = (LinearLayout) mMainView10
								.findViewById(R.id.LinPar01);
						LinearLayout linPar02 = (LinearLayout) mMainView10
								.findViewById(R.id.LinPar02);
						LinearLayout linPar03 = (LinearLayout) mMainView10
								.findViewById(R.id.LinPar03);
						LinearLayout linPar04 = (LinearLayout) mMainView10
								.findViewById(R.id.LinPar04);
						LinearLayout linPar05 = (LinearLayout) mMainView10
								.findViewById(R.id.LinPar05);
						LinearLayout linPar06 = (LinearLayout) mMainView10
								.findViewById(R.id.LinPar06);
						LinearLayout linPar07 = (LinearLayout) mMainView10
								.findViewById(R.id.LinPar07);
						LinearLayout linPar08 = (LinearLayout) mMainView10
								.findViewById(R.id.LinPar08);
						// Row 7 is cleared here because only the dishwasher layout fills it.
						txtParName07.setText("");
						TxtParValue07.setText("");

						switch (curOption) {

							// Front loader: rows 1 and 2 in Latin America, rows 2 to 5 elsewhere.
							// Values come from parameters 1 to 5, and a missing parameter throws
							// into the catch, which shows a dash.
							case OPTION_FRONT:
								setPaddingChageBackground(linPar02,
										R.drawable.remote_option_list_bg_top);
								setPaddingChageBackground(linPar06,
										R.drawable.remote_option_list_bg_bot);

								// 중남미 모델은 코스와 일부 항목만 표시
								if(CountryData.IsLatinAmerica(settings_country.getInt("country", -1))) {
									linPar01.setVisibility(View.VISIBLE);
									linPar02.setVisibility(View.VISIBLE);
									linPar03.setVisibility(View.GONE);
									linPar04.setVisibility(View.GONE);
									linPar05.setVisibility(View.GONE);
									linPar06.setVisibility(View.GONE);
									linPar07.setVisibility(View.GONE);
									linPar08.setVisibility(View.GONE);

									txtParName01.setText(getString(R.string.front_cycle_name_02));
									txtParName02.setText(getString(R.string.front_cycle_name_04));
									try {
										// Only wash indexes below 6 are looked up in
										// WashIndexArray.
										if (mDataList.parameters.get(1) < 6) {
											TxtParValue01.setText(getString(TextData.WashIndexArray[mDataList.parameters.get(1)]));
										}
									} catch (Exception e) {
										TxtParValue01.setText("-");
									}

									try {
										// Parameter 3 is stored in tens: 4 is shown as 40.
										TxtParValue02.setText(Integer.toString(mDataList.parameters.get(3) * 10));
									} catch (Exception e) {
										TxtParValue02.setText("-");
									}

								} else {
									linPar01.setVisibility(View.GONE);
									linPar02.setVisibility(View.VISIBLE);
									linPar03.setVisibility(View.VISIBLE);
									linPar04.setVisibility(View.VISIBLE);
									linPar05.setVisibility(View.VISIBLE);
									linPar06.setVisibility(View.GONE);
									linPar07.setVisibility(View.GONE);
									linPar08.setVisibility(View.GONE);

									txtParName02.setText(getString(R.string.front_cycle_name_02));
									txtParName03.setText(getString(R.string.front_cycle_name_03));
									txtParName04.setText(getString(R.string.front_cycle_name_04));
									txtParName05.setText(getString(R.string.front_cycle_name_05));
									txtParName06.setText(getString(R.string.front_cycle_name_06));

									try {
										if (mDataList.parameters.get(1) < 6) {
											TxtParValue02.setText(getString(TextData.WashIndexArray[mDataList.parameters.get(1)]));
										}
									} catch (Exception e) {
										TxtParValue02.setText("-");
									}
									try {
										if (mDataList.parameters.get(2) < 6) {
											TxtParValue03.setText(getString(TextData.SoilLevelIndexArray[mDataList.parameters.get(2)]));
										}
									} catch (Exception e) {
										TxtParValue03.setText("-");
									}

									try {
										TxtParValue04.setText(Integer.toString(mDataList.parameters.get(3) * 10));
									} catch (Exception e) {
										TxtParValue04.setText("-");
									}

									try {
										if (mDataList.parameters.get(4) < 6) {
											TxtParValue05.setText(getString(TextData.ChimeIndexArray[mDataList.parameters.get(4)]));
										}
									} catch (Exception e) {
										TxtParValue05.setText("-");
									}

									try {
										TxtParValue06.setText(Integer.toString(mDataList.parameters.get(5)));
									} catch (Exception e) {
										TxtParValue06.setText("-");
									}
								}

								break;

							// Top loader: same slots as the front loader, with top-loader labels.
							// Outside Latin America rows 2 to 5 show, and an index past its table
							// throws into the catch, which shows a dash.
							case OPTION_TOP_LOADER:
								if(CountryData.IsLatinAmerica(settings_country.getInt("country", -1))) {
									linPar01.setVisibility(View.VISIBLE);
									linPar02.setVisibility(View.VISIBLE);
									linPar03.setVisibility(View.GONE);
									linPar04.setVisibility(View.GONE);
									linPar05.setVisibility(View.GONE);
									linPar06.setVisibility(View.GONE);
									linPar07.setVisibility(View.GONE);
									linPar08.setVisibility(View.GONE);

									txtParName01.setText(getString(R.string.top_cycle_name_02));
									txtParName02.setText(getString(R.string.top_cycle_name_04));
									try {
										if (mDataList.parameters.get(1) < 6)
											TxtParValue01.setText(getString(TextData.WashIndexArray[mDataList.parameters.get(1)]));
									} catch (Exception e) {
										TxtParValue01.setText("-");
									}

									try {
										TxtParValue02.setText(Integer.toString(mDataList.parameters.get(3)*10));
									} catch (Exception e) {
										TxtParValue02.setText("-");
									}
								} else {
									linPar01.setVisibility(View.GONE);
									linPar02.setVisibility(View.VISIBLE);
									linPar03.setVisibility(View.VISIBLE);
									linPar04.setVisibility(View.VISIBLE);
									linPar05.setVisibility(View.VISIBLE);
									linPar06.setVisibility(View.GONE);
									linPar07.setVisibility(View.GONE);
									linPar08.setVisibility(View.GONE);

									setPaddingChageBackground(linPar02,
											R.drawable.remote_option_list_bg_top);
									setPaddingChageBackground(linPar04,
											R.drawable.remote_option_list_bg_bot);

									txtParName02.setText(getString(R.string.top_cycle_name_02));
									txtParName03.setText(getString(R.string.top_cycle_name_03));
									txtParName04.setText(getString(R.string.top_cycle_name_04));
									txtParName05.setText(getString(R.string.top_cycle_name_05));

									try {
										TxtParValue02.setText(getString(TextData.WashIndexArray[mDataList.parameters.get(1)]));
									} catch (Exception e) {
										TxtParValue02.setText("-");
									}

									try {
										TxtParValue03.setText(getString(TextData.SoilLevelIndexArray[mDataList.parameters.get(2)]));
									} catch (Exception e) {
										TxtParValue03.setText("-");
									}

									try {
										TxtParValue04.setText(Integer.toString(mDataList.parameters.get(3) * 10));
									} catch (Exception e) {
										TxtParValue04.setText("-");
									}

									try {
										if (mDataList.parameters.get(4) < 6)
											TxtParValue05.setText(getString(TextData.ChimeIndexArray[mDataList.parameters.get(4)]));
									} catch (Exception e) {
										TxtParValue05.setText("-");
									}
								}
								break;

							// Dryer: dry level from parameter 1, temperature control from 2, a
							// plain number from 3, and outside Latin America the chime setting
							// from 4.
							case OPTION_DRYER:
								if(CountryData.IsLatinAmerica(settings_country.getInt("country", -1))) {
									linPar01.setVisibility(View.GONE);
									linPar02.setVisibility(View.VISIBLE);
									linPar03.setVisibility(View.VISIBLE);
									linPar04.setVisibility(View.VISIBLE);
									linPar05.setVisibility(View.GONE);
									linPar06.setVisibility(View.GONE);
									linPar07.setVisibility(View.GONE);
									linPar08.setVisibility(View.GONE);

									setPaddingChageBackground(linPar02,
											R.drawable.remote_option_list_bg_top);
									setPaddingChageBackground(linPar06,
											R.drawable.remote_option_list_bg_bot);

									txtParName02.setText(getString(R.string.dryer_cycle_name_02));
									txtParName03.setText(getString(R.string.dryer_cycle_name_03));
									txtParName04.setText(getString(R.string.dryer_cycle_name_04));

									try {
										TxtParValue02.setText(getString(TextData.DryLevelIndexArray[mDataList.parameters.get(1)]));
									} catch (Exception e) {
										TxtParValue02.setText("-");
									}

									try {
										TxtParValue03.setText(getString(TextData.TempControlIndexArray[mDataList.parameters.get(2)]));
									} catch (Exception e) {
										TxtParValue03.setText("-");
									}

									TxtParValue04.setText(Integer.toString(mDataList.parameters.get(3)));

								} else {
									linPar01.setVisibility(View.GONE);
									linPar02.setVisibility(View.VISIBLE);
									linPar03.setVisibility(View.VISIBLE);
									linPar04.setVisibility(View.VISIBLE);
									linPar05.setVisibility(View.VISIBLE);
									linPar06.setVisibility(View.GONE);
									linPar07.setVisibility(View.GONE);
									linPar08.setVisibility(View.GONE);

									setPaddingChageBackground(linPar02,
											R.drawable.remote_option_list_bg_top);
									setPaddingChageBackground(linPar06,
											R.drawable.remote_option_list_bg_bot);

									txtParName01.setText(getString(R.string.dryer_cycle_name_01));
									txtParName02.setText(getString(R.string.dryer_cycle_name_02));
									txtParName03.setText(getString(R.string.dryer_cycle_name_03));
									txtParName04.setText(getString(R.string.dryer_cycle_name_04));
									txtParName05.setText(getString(R.string.dryer_cycle_name_05));

									try {
										TxtParValue02.setText(getString(TextData.DryLevelIndexArray[mDataList.parameters.get(1)]));
									} catch (Exception e) {
										TxtParValue02.setText("-");
									}

									try {
										TxtParValue03.setText(getString(TextData.TempControlIndexArray[mDataList.parameters.get(2)]));
									} catch (Exception e) {
										TxtParValue03.setText("-");
									}

									TxtParValue04.setText(Integer.toString(mDataList.parameters.get(3)));

									try {
										TxtParValue05.setText(getString(TextData.DryerChimeIndexArray[mDataList.parameters.get(4)]));
									} catch (Exception e) {
										TxtParValue05.setText("-");
									}

								}
								break;

							// Styler: course from parameter 0, reservation hours from 1, one of
							// three extra-function views chosen by parameters 2 to 4, and the
							// total time from parameter 6.
							case OPTION_STYLER:
								linPar01.setVisibility(View.VISIBLE);
								linPar02.setVisibility(View.VISIBLE);
								linPar03.setVisibility(View.VISIBLE);
								linPar04.setVisibility(View.VISIBLE);
								linPar05.setVisibility(View.GONE);
								linPar06.setVisibility(View.GONE);
								linPar07.setVisibility(View.GONE);
								linPar08.setVisibility(View.GONE);
								// 텍스트 넣기
								setPaddingChageBackground(linPar01,
										R.drawable.remote_option_list_bg_top);
								setPaddingChageBackground(linPar04,
										R.drawable.remote_option_list_bg_bot);

								txtParName01.setText(getString(R.string.styler_cycle_name_01));
								txtParName02.setText(getString(R.string.styler_cycle_name_02));
								txtParName03.setText(getString(R.string.styler_cycle_name_03));
								txtParName04.setText(getString(R.string.styler_cycle_name_05));
								txtParName01.setVisibility(View.VISIBLE);
								txtParName02.setVisibility(View.VISIBLE);
								txtParName03.setVisibility(View.VISIBLE);
								txtParName04.setVisibility(View.VISIBLE);
								txtParName05.setVisibility(View.GONE);

								try {

									TxtParValue01.setText(getString(TextData.stylerCourseName[mDataList.parameters.get(0)]));
									TxtParValue01.setVisibility(View.VISIBLE);
								} catch (Exception e) {
									TxtParValue01.setText("-");
								}

								try {
									// 0 reservation hours shows a dash; any other value shows the
									// number with an hours suffix.
									if (mDataList.parameters.get(1) == 0)
										TxtParValue02.setText("-");
									else
										TxtParValue02.setText(String.format("%d시간", mDataList.parameters.get(1)));

								} catch (Exception e) {
									TxtParValue02.setText("-");
								}

								try {
									// The first of parameters 2, 3 and 4 that equals 1 decides the
									// extra-function text. Each later branch hides the views
									// before it, and with none set a dash shows in the first view.
									if (mDataList.parameters.get(2).toString().equals("1"))
									{
										TxtParValue03.setText(R.string.styler_setting_extra_function_01);
										TxtParValue03.setVisibility(View.VISIBLE);
									} else if (mDataList.parameters.get(3).toString().equals("1"))
									{
										TxtParValue03.setVisibility(View.GONE);
										TxtParValue03_1.setText(R.string.styler_setting_extra_function_02);
										TxtParValue03_1.setVisibility(View.VISIBLE);
									} else if (mDataList.parameters.get(4).toString().equals("1"))
									{
										TxtParValue03.setVisibility(View.GONE);
										TxtParValue03_1.setVisibility(View.GONE);
										TxtParValue03_2.setText(R.string.styler_setting_extra_function_03);
										TxtParValue03_2.setVisibility(View.VISIBLE);
									} else {
										TxtParValue03.setText("-");
										TxtParValue03.setVisibility(View.VISIBLE);
										TxtParValue03_1.setVisibility(View.GONE);
										TxtParValue03_2.setVisibility(View.GONE);
									}
								} catch (Exception e) {
									TxtParValue03.setText("-");
									TxtParValue03_1.setVisibility(View.GONE);
									TxtParValue03_2.setVisibility(View.GONE);
								}
								try {
									Log.e("paratmer 0 ", "parameter data1 : " + String.valueOf(mDataList.parameters.get(6)));

									// Parameter 6 is a minute total split into hours and minutes.
									// Example: 95 gives 1 hour 35 minutes, 39 gives 39 minutes
									// alone, 120 gives 2 hours alone, and 0 gives a dash.
									int time = mDataList.parameters.get(6) / 60;
									int minute = mDataList.parameters.get(6) % 60;

									Log.e("parameter 1 ", "parameter data1 : " + String.valueOf(mDataList.parameters.get(6)));
									if (time == 0)
										if (minute == 0)
											TxtParValue04.setText("-");
										else {
											TxtParValue04.setText(String.format("%d분", minute));
										}
									else if (minute == 0) {

										TxtParValue04.setText(String.format("%d시간", time));
									} else {
										TxtParValue04.setText(String.format("%d시간 %d분", time, minute));
									}
								} catch (Exception e) {
									TxtParValue04.setText("-");
								}
								TxtParValue05.setVisibility(View.GONE);

								break;

							// Dishwasher: row 1 stays hidden in every case. Rows 2 to 5 show the
							// count from parameter 1 and table lookups for parameters 2 to 4, each
							// checked against its table size. Rows 6 to 8 are filled but their
							// layouts stay hidden.
							case OPTION_DISHWASHER:

								linPar01.setVisibility(View.GONE);
								linPar02.setVisibility(View.VISIBLE);
								linPar03.setVisibility(View.VISIBLE);
								linPar04.setVisibility(View.VISIBLE);
								linPar05.setVisibility(View.VISIBLE);
								linPar06.setVisibility(View.GONE);
								linPar07.setVisibility(View.GONE);
								linPar08.setVisibility(View.GONE);

								setPaddingChageBackground(linPar02,
										R.drawable.remote_option_list_bg_top);
								setPaddingChageBackground(linPar08,
										R.drawable.remote_option_list_bg_bot);

								if (mDataList.parameters.get(0) == 0) {
									txtParName01.setVisibility(View.GONE);

								} else {
									txtParName01.setVisibility(View.GONE);
									txtParName01.setText(getString(R.string.dishwasher_cycle_name_01));

								}

								txtParName02.setText(getString(R.string.dishwasher_cycle_name_02));
								txtParName03.setText(getString(R.string.dishwasher_cycle_name_03));
								txtParName04.setText(getString(R.string.dishwasher_cycle_name_04));
								txtParName05.setText(getString(R.string.dishwasher_cycle_name_05));
								txtParName06.setText(getString(R.string.dishwasher_cycle_name_06));
								txtParName07.setText(getString(R.string.dishwasher_cycle_name_07));
								txtParName08.setText(getString(R.string.dishwasher_cycle_name_08));

								TxtParValue01.setVisibility(View.GONE);

								try {

									if (mDataList.parameters.get(0) == 0) {

										TxtParValue01.setVisibility(View.GONE);
									} else {
										TxtParValue01.setText(getString(TextData.DishWasherCycleName[mDataList.parameters.get(0)]));
									}

								} catch (Exception e) {
									TxtParValue01.setText("-");
								}

								try {
									TxtParValue02.setText(Integer.toString(mDataList.parameters.get(1)));

								} catch (Exception e) {
									TxtParValue02.setText("-");
								}

								try {
									if (mDataList.parameters.get(2) < 3) {
										TxtParValue03.setText(getString(TextData.DishWasherHalfload[mDataList.parameters.get(2)]));
									}
								} catch (Exception e) {
									TxtParValue03.setText("-");
								}

								try {
									if (mDataList.parameters.get(3) < 4)
										TxtParValue04.setText(getString(TextData.DishWasherRinse[mDataList.parameters.get(3)]));
								} catch (Exception e) {
									TxtParValue04.setText("-");
								}

								try {
									if (mDataList.parameters.get(4) < 4)
										TxtParValue05.setText(getString(TextData.DishWasherSpray[mDataList.parameters.get(4)]));
								} catch (Exception e) {
									TxtParValue05.setText("-");
								}

								try {
									if (mDataList.parameters.get(5) < 2)
										TxtParValue06.setText(getString(TextData.DishWasherEco[mDataList.parameters.get(5)]));
								} catch (Exception e) {
									TxtParValue06.setText("-");
								}

								try {
									if (mDataList.parameters.get(6) < 2)
										TxtParValue07.setText(getString(TextData.DishWasherUV[mDataList.parameters.get(6)]));
								} catch (Exception e) {
									TxtParValue07.setText("-");
								}

								try {
									if (mDataList.parameters.get(7) < 2)
										TxtParValue08.setText(getString(TextData.DishWasherChild[mDataList.parameters.get(7)]));
								} catch (Exception e) {
									TxtParValue08.setText("-");
								}

								break;

							default:
								break;
						}

						mMainFrame.addView(mMainView10, -1, -1);
						pageNow = 10;
					}
					break;


				case 12:
					mMainFrame.addView(mMainView12, -1, -1);
					pageNow = 12;
					break;

				// Tears down the inherited receive thread, connection and worker thread. In region
				// 1 it then looks for a device of type 202. No view is added here;
				// smartdiagnosismodelselectdelete shows the loading page.
				case 13:
					mErrorViewStatus = false;
					if (1 == CRegion.getRegion()) {
						StopReciveThread();
						disConnect();
						threadStop();
						smartdiagnosismodelselectdelete();
					} else {
						StopReciveThread();
						disConnect();
						threadStop();
					}
					break;

				// Recording page: the progress frame and clock go back to 00:40, mTickSec to 40,
				// and a new TickThread starts before the layout is shown. The guide page has
				// already started the Recorder.
				case 50:
					// 40초 타이머 및 이미지 프로그래스 바 출력 부분
					progress_image.setBackgroundResource(mTick_progress[0]);

					// 분초 시간 표시 부분

					mtxtMin1.setText("0");
					mtxtMin2.setText("0");
					mtxtSec1.setText("4");
					mtxtSec2.setText("0");

					mTickSec = 40;
					mThread2 = new TickThread();
					PopupThreadStart();

					mMainFrame.addView(mviewsoundpro, -1, -1);
					pageNow = 50;
					break;

				// Demo result page: fixed sample rows for the four demo options. The texts are
				// literals, and no decoded data is read.
				case 55:

					mMainFrame.addView(laundry_cycle, -1, -1);

					pageNow = 55;

					LinearLayout linPar01 = (LinearLayout) laundry_cycle
							.findViewById(R.id.LinPar01);
					LinearLayout linPar02 = (LinearLayout) laundry_cycle
							.findViewById(R.id.LinPar02);
					LinearLayout linPar03 = (LinearLayout) laundry_cycle
							.findViewById(R.id.LinPar03);
					LinearLayout linPar04 = (LinearLayout) laundry_cycle
							.findViewById(R.id.LinPar04);
					LinearLayout linPar05 = (LinearLayout) laundry_cycle
							.findViewById(R.id.LinPar05);
					LinearLayout linPar06 = (LinearLayout) laundry_cycle
							.findViewById(R.id.LinPar06);
					LinearLayout linPar07 = (LinearLayout) laundry_cycle
							.findViewById(R.id.LinPar07);
					LinearLayout linPar08 = (LinearLayout) laundry_cycle
							.findViewById(R.id.LinPar08);

					// Rows 1 to 4 are shown for every demo option, with top and bottom backgrounds
					// on rows 1 and 4.
					linPar01.setVisibility(View.VISIBLE);
					linPar02.setVisibility(View.VISIBLE);
					linPar03.setVisibility(View.VISIBLE);
					linPar04.setVisibility(View.VISIBLE);
					linPar05.setVisibility(View.GONE);
					linPar06.setVisibility(View.GONE);
					linPar07.setVisibility(View.GONE);
					linPar08.setVisibility(View.GONE);

					setPaddingChageBackground(linPar01,
							R.drawable.remote_option_list_bg_top);
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);

					if (curOption == OPTION_FRONT_DEMO) {

						TextView tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName01);
						tmpTxt.setText("코스명");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue01);
						tmpTxt.setText("표준");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName02);
						tmpTxt.setText("물온도");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue02);
						tmpTxt.setText("40도");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName03);
						tmpTxt.setText("탈수세기");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue03);
						tmpTxt.setText("강");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName04);
						tmpTxt.setText("구동횟수");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue04);
						tmpTxt.setText("40-59회");
					}

					if (curOption == OPTION_TOP_LOADER_DEMO) {

						TextView tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName01);
						tmpTxt.setText("코스명");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue01);
						tmpTxt.setText("표준");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName02);
						tmpTxt.setText("물온도");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue02);
						tmpTxt.setText("냉수");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName03);
						tmpTxt.setText("탈수세기");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue03);
						tmpTxt.setText("중/5분");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName04);
						tmpTxt.setText("구동횟수");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue04);
						tmpTxt.setText("100~119 회");
					}

					if (curOption == OPTION_DRYER_DEMO) {

						TextView tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName01);
						tmpTxt.setText("코스명");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue01);
						tmpTxt.setText("표준");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName02);
						tmpTxt.setText("물온도");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue02);
						tmpTxt.setText("냉수");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName03);
						tmpTxt.setText("탈수세기");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue03);
						tmpTxt.setText("중/5분");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName04);
						tmpTxt.setText("구동횟수");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue04);
						tmpTxt.setText("100~119 회");
					}

					if (curOption == OPTION_STYLER_DEMO) {

						TextView tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName01);
						tmpTxt.setText("코스명");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue01);
						tmpTxt.setText("정장/코트(스타일링)");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName02);
						tmpTxt.setText("예약시간");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue02);
						tmpTxt.setText("-");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName03);
						tmpTxt.setText("부가기능");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue03);
						tmpTxt.setText("-");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParName04);
						tmpTxt.setText("총 설정시간");

						tmpTxt = (TextView) laundry_cycle
								.findViewById(R.id.TxtParValue04);
						tmpTxt.setText("39분");
					}

					break;

				// Result list. A new adapter and click listener are built on every visit.
				// symptomSettingInitial then fills mListNames, which the adapter reads when the
				// list is laid out after addView.
				case 111: // CODE 정보 표시 부분

					mList = (ListView) mMainView_err.findViewById(R.id.List);
					mListAdapter = new MyAdapter(this, R.layout.diagnosis_list_item);
					mList.setAdapter(mListAdapter);

					mListNames.clear();

					mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
							Log.e("SmartDiagnosis", "ItemSelect pos  : " + pos);

							// mSelectedPos must be set before SwitchView(4), because that call
							// fills the detail texts for it through symptomSettingInitial. The
							// lines after it then overwrite the title text.
							mSelectedPos = pos;
							Log.i("SmartDiagnosis", "mSelectedPos >>> " + mSelectedPos);
							SwitchView(4);
							if (DIAGNOSIS_STATE == 1) { // 진단1.0 전용

								// In state 1 a service-call result replaces the title with the
								// second etc title. Otherwise the item's code is looked up by
								// curOption.
								if (!optCallSvc) {

									Log.i("SmartDiagnosis", "SwitchView 진단 1.0 + optCallSvc = false");
									setView_NORMAL_Mode();

									TextView txtView = (TextView) mMainView4.findViewById(R.id.txtproblem);
									txtView.setText(setListText(mDataList.contentsNumbers.get(pos)));
									setSymptomText(mDataList.contentsNumbers.get(pos));

								} else {
									Log.i("SmartDiagnosis", "SwitchView 진단 1.0 + optCallSvc = true");
									TextView txtView = (TextView) mMainView4.findViewById(R.id.txtproblem);

									txtView.setText(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
								}

							} else {

								if ((mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == ApplianceSymtomData.NORMAL) || (mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == ApplianceSymtomData.SVC_CALL)) {

									TextView txtView = (TextView) mMainView4.findViewById(R.id.txtproblem);
									txtView.setText(mAppliance.getEtcTitleString(mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));

								} else {
									TextView txtView = (TextView) mMainView4.findViewById(R.id.txtproblem);

									txtView.setText(mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));

								}
								setSymptomText2(mDataList.contentsNumbers.get(pos));

							}

						}

					});
					// Filled after the listener is set but before the page is added, so the first
					// layout pass already sees the names.
					symptomSettingInitial();
					mMainFrame.addView(mMainView_err, -1, -1);

					pageNow = 111;
					break;
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Shows the loading page and picks the first entity of device type 202 from the login list.
	 * With no match, NOT_HAVE_DEVICE is posted. Otherwise the entity and login ID go to
	 * setJsonService, and StartTRIThread reports that the function is not supported.
	 */
	void smartdiagnosismodelselectdelete() {
		SwitchView(12);

		Log.e("SmartAccessModelSelect1", "SmartAccessModelSelect1");

		int index = -1;
		mModelType = "202";

		for (int i = 0; i < mEntityList.size(); i++) {
			if (mModelType.equals(mEntityList.get(i).getDeviceType())) {
				index = i;
				// Setting i to the size ends the loop at the first match.
				i = mEntityList.size();
			}
		}

		if (index == -1) {
			// no device of the requested type in the list
			Message msg = new Message();
			msg.what = NOT_HAVE_DEVICE;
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

	/**
	 * Posts FUNTION_IS_NOT_SUPPORT from a background thread; mHandler shows the notice on the main
	 * thread.
	 */
	class StartTRIThread extends Thread {
		@Override
		public void run() {
			try {
				DebugLog.logD("SmartDiagnosis", "Wi-Fi Diagnosis is impossible");
				mHandler.sendEmptyMessage(FUNTION_IS_NOT_SUPPORT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Page 13 runs only when the login activity returns 888 both as request code and result code;
	 * it then closes the connection.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.logE("SmartDiagnosis", "onActivityResult : " + resultCode);
		DebugLog.logE("SmartDiagnosis", "onActivityrequestCode : " + requestCode);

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
	 * Exact match on the bare language code: en, es, pt and ko are supported, and anything else
	 * leads to the notice.
	 */
	private boolean isSupportLanguage(String locale) {
		if (locale.equals("en") || locale.equals("es") || locale.equals("pt")
				|| locale.equals("ko")) {
			return true;
		}

		return false;
	}

	/**
	 * Full-screen focusable notice anchored to the start page. OK dismisses it and drops the
	 * reference.
	 */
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

		mSupportPopup.showAtLocation(mMainView0, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onPause() {
		Log.e("SmartDiagnosis", "onPause");
		super.onPause();
	}

	/**
	 * Stops recording, the countdown and the waveform loop before the activity goes, then drops
	 * the page views. Any exception is only printed.
	 */
	@Override
	protected void onDestroy() {
		try {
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

	/**
	 * Starts mThread2 as a daemon thread with the run flag set, so it does not keep the process
	 * alive. The caller must create a fresh TickThread first, as SwitchView(50) and the retry
	 * button do, because starting the same Thread twice throws IllegalThreadStateException.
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
	 * interrupted. Safe to call repeatedly: mRecorder is nulled and mThread2 is only interrupted.
	 */
	void PopupThreadStop() {
		try {
			Log.e("SmartDiagnosis", "ThreadStop in try");
			if (mRecorder != null)
				mRecorder.stopRecord();
			mRecorder = null;
			bThreadStop = true;
			if (mThread2 != null) {
				mTickThreadRun = false;
				mThread2.interrupt();
			}
            // Removes the pending waveform redraw. handler must already exist, which onCreate
            // ensures before any page can call this.
            handler.removeCallbacks(graphThread);
			Log.e("ThreadStop", "ThreadStop()");
		} catch (Exception e) {
			Log.e("ThreadStop() Exception", "Exception >>>"
					+ e.toString());
		}
		Log.e("SmartDiagnosis", "ThreadStop");

	}

	/**
	 * Shows a one-button alert through ShowAlertDlg, which replaces any alert still held. The key
	 * listener returns true for Back, which consumes the key, so the dialog stays up until Close
	 * is pressed.
	 */
	void showAlert(String title_, String message_) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);

			adb.setPositiveButton(getString(R.string.close_txt),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							closeAlertDlg();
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
	 * Same as the two-argument form, except that Close also switches to page ViewNum.
	 */
	void showAlert(String title_, String message_, final int ViewNum) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setPositiveButton(getString(R.string.close_txt),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							closeAlertDlg();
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
	 * Copies the codes before the first -1 into an array of that length and turns each 0 into
	 * 1100. Example: {5, 0, 12, -1} gives {5, 1100, 12}. When the first entry is -1 the count is
	 * forced to 3 and the copy stops at once, so the result is {0, 0, 0}. Without any -1 the whole
	 * input is copied.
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

	/**
	 * Back follows pageNow. The start page asks before exiting. The selection, guide and recording
	 * pages stop recording first. The detail page returns to the list, cycle options return to
	 * mTempview, and the list asks before leaving the result.
	 */
	@Override
	public void onBackPressed() {
		mGuidePage = -1;
		DialogInterface.OnClickListener mClick = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// The dialog below labels the negative button with yes_text. "Yes" therefore exits
				// and "No" (positive) only dismisses.
				if (whichButton == DialogInterface.BUTTON_NEGATIVE) { // exit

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
		// On the start page the inherited receive thread and connection are closed before the exit
		// question, whichever button is then chosen.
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
		// Pages 1, 2 and 50 stop the recorder and countdown before leaving, since recording runs
		// from the guide page onward.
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
		// Back from cycle options returns to the page that opened them, held in mTempview.
		case 10:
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
			if (curOption == OPTION_FRONT_DEMO) {
				SwitchView(51);
			} else if (curOption == OPTION_TOP_LOADER_DEMO) {
				SwitchView(52);
			} else if (curOption == OPTION_STYLER_DEMO) {
				SwitchView(53);
			} else if (curOption == OPTION_DRYER_DEMO) {
				SwitchView(54);
			}
			break;

		case 111:
			// Labels match the exit dialog above: the negative button says yes and leaves the
			// result for page 1; the positive button says no and only closes the dialog.
			DialogInterface.OnClickListener btnClick = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichBtn) {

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

	/**
	 * Shows the retry popup over backView's Record_Back view, full screen and focusable. Retry
	 * resets the clock to 00:40 and starts both a new recording (message 10) and a new TickThread.
	 * Cancel returns to appliance selection. Portuguese gets a smaller Retry text size.
	 */
	void MakeFailpopupWindow(View backView) {
		// popup
		View v = View.inflate(SmartDiagnosis.this,
				R.layout.record_popup_retry, null);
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
							// 30 + 10 = 40 seconds, the same start value as SwitchView(50).
							mTickSec = 30 + 10;
							mDiagHandler.sendEmptyMessage(10);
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

	/**
	 * Moves on after RECORD_FINISH. A selection miss returns to page 1. A finished run clears its
	 * flags and opens the result list. Both checks run in order, so with both flags set the list
	 * is shown last.
	 */
	void SuccessDiagnosisMovePage() {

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
	
	/**
	 * Runs on exit from the start page. It only logs the return code of the first login entity,
	 * and any exception, such as an empty or null list, is printed.
	 */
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
	 * Sets both guide titles for page (1 to 3) from the arrays loaded in onCreate. The Korean
	 * locale chooses front loader, styler, or the new top-loader texts for every other option.
	 * Other locales choose per option, with the front-washer texts as fallback. Each array needs
	 * an entry at index page.
	 */
	public void setGuideTitle(int page){
		if (lancode.equals("ko")) {
			if (curOption == OPTION_FRONT){
				mTextGuideTitle1.setText(mKR_WasherGuideTitle1[page]);
				mTextGuideTitle2.setText(mKR_WasherGuideTitle2_newfl[page]);
			}
			else if (curOption == OPTION_STYLER){
				mTextGuideTitle1.setText(mKR_StylerGuideTitle1[page]);
				mTextGuideTitle2.setText(mKR_StylerGuideTitle2_newstyler[page]);
			}
			else {
				mTextGuideTitle1.setText(mKR_WasherGuideTitle1[page]);
				mTextGuideTitle2.setText(mKR_WasherGuideTitle2_newtl[page]);
			}
		}
		else{
			if (curOption == OPTION_FRONT){
				mTextGuideTitle1.setText(mWW_FrontWasherGuideTitle1[page]);
				mTextGuideTitle2.setText(mWW_FrontWasherGuideTitle2[page]);
			}
		else if (curOption == OPTION_TOP_LOADER){
				mTextGuideTitle1.setText(mWW_TopWasherGuideTitle1[page]);
				mTextGuideTitle2.setText(mWW_TopWasherGuideTitle2[page]);
			}
			else if (curOption == OPTION_DRYER){
				mTextGuideTitle1.setText(mWW_DryerGuideTitle1[page]);
				mTextGuideTitle2.setText(mWW_DryerGuideTitle2[page]);
				
			}
			else if (curOption == OPTION_DISHWASHER){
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
	 * Advances the guide. Pages 1 to 2 and 2 to 3 update the step image, step colours, titles and
	 * picture. Page 3 dims the last step and opens the recording page. mGuidePage keeps the new
	 * page for the next click.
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
	/**
	 * Holds the three texts setSymptomText looks up before writing them to the detail page.
	 */
	private static class diagResultStrs {
		String txtCause;
		String txtDetailSymptom;
		String txtSolution;

	}

	/**
	 * Steps the guide back: 3 to 2 and 2 to 1 with new titles and picture. On page 1 only the step
	 * image and colours are reset.
	 */
	public void previous_record(int switchvalue) {
		mGuidePage = switchvalue;
		switch (mGuidePage) {
		case 1:
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
			break;
		case 2:
			mGuidePage--;
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
			setGuideTitle(mGuidePage);
			changeRecordImg(mGuidePage);
			break;
		case 3:
			mGuidePage--;
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
			((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
			setGuideTitle(mGuidePage);
			changeRecordImg(mGuidePage);

			break;
		}
	}

	/**
	 * Turns a horizontal drag into guide navigation. Only moves longer than a quarter of the
	 * screen width count; on a 1080-pixel display that is more than 270 pixels. A leftward move
	 * (negative) goes forward and from page 3 opens recording; a rightward move goes back.
	 */
	public void RecordSwitchView(int temp) {
		if (temp < 0) {// left
			if (Math.abs(temp) > defaultDisplay.getWidth() * 0.25) {// 왼쪽으로 넘길때
				switch (mGuidePage) {
				case 1:
					mMainView2.findViewById(R.id.previous).setVisibility(View.VISIBLE);
					mGuidePage++;
					mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
					((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(gray));
					((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
					setGuideTitle(mGuidePage);
					changeRecordImg(mGuidePage);
					break;
				case 2:
					mGuidePage++;
					mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_03);
					((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
					((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(white));

					setGuideTitle(mGuidePage);
					changeRecordImg(mGuidePage);

					break;
				case 3:
					// This check keeps a second swipe from restarting the recording page while it
					// is already shown.
					if (pageNow != 50) {
						mTickSec = 40;
						SwitchView(50);
						mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);

						((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
					}
					break;
				}
			}

		} else if (temp > 0) {// right
			if (Math.abs(temp) > defaultDisplay.getWidth() * 0.25) {// 오른쪽으로 넘길때
				switch (mGuidePage) {
				case 1:
					mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
					((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
					((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));

					break;
				case 2:
					mMainView2.findViewById(R.id.previous).setVisibility(View.GONE);
					mGuidePage--;
					mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
					((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
					((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
					setGuideTitle(mGuidePage);
					changeRecordImg(mGuidePage);

					break;
				case 3:
					mGuidePage--;
					mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
					((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
					((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
					setGuideTitle(mGuidePage);
					changeRecordImg(mGuidePage);

					break;
				}
			}
		}

	}

	/**
	 * Records the start point of a gesture and returns false, so the detector does not claim the
	 * event.
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		Log.e("onDown", "onDown");
		mDownX = (int) event.getRawX();
		mDownY = (int) event.getRawY();

		Log.e("TouchEvent", "down");
		return false;
	}

	/**
	 * Only the guide page reacts to a fling; the raw horizontal distance goes to RecordSwitchView.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		switch (pageNow) {
		case 2:
			RecordSwitchView((int) (e2.getRawX() - e1.getRawX()));
			break;
		}

		Log.e("onFling", "onFling");
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.e("onLongPress", "onLongPress");
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Log.e("onShowPress", "onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		Log.e("onSingleTapUp", "onSingleTapUp");
		return false;
	}

	/**
	 * Duplicate-login notice. Close shows the loading page and retries the login on
	 * SecondLoginThread with the current ID and password fields.
	 */
	void SecondLoginPopupWindow() {

		Log.e("SecondLoginPopupWindow", "SecondLoginPopupWindow");
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle(getString(R.string.common_login_duplication_login_title));
		alertDialogBuilder.setMessage(getString(R.string.txt_second_login_text));
		alertDialogBuilder.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				SwitchView(12);
				mLoginID = mEditID.getText().toString();
				mLoginPasswd = mEditPassword.getText().toString();

				SecondLoginThread secondLoginThread = new SecondLoginThread();
				secondLoginThread.start();

			}
		});
		alertDialogBuilder.create().show();
	}


	/**
	 * Builds up to four list entries from mDataList and fills the detail texts for mSelectedPos.
	 * States 2 and 3 use mAppliance titles, and codes that map to -1 or 1000 use etc titles. State
	 * 1 uses TextData by curOption. With optCallSvc set, or when no entry could be built, the list
	 * shows only the service-call entry in etc mode.
	 */
	void symptomSettingInitial() {
		int count = mDataList.contentsNumbers.size();
		mListNames.clear();
		Log.d("Symptom count", "Symptom count >>>> " + Integer.toString(count));

		if (count > 4) {
			count = 4;
		}

		// An empty result asks DiagResultData to check its data for the state. count stays 0 here,
		// so the loops below add nothing.
		if (count == 0) {
			mDataList.CheckData(DIAGNOSIS_STATE);
		}

		if (DIAGNOSIS_STATE != 1) {


			for (int i = 0; i < count; i++) {
				if (mAppliance.getIndex(mDataList.contentsNumbers.get(i)) != -1 && mAppliance.getIndex(mDataList.contentsNumbers.get(i)) != 1000) {
					mListNames.add(mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(i))));
				} else {
					mListNames.add(mAppliance.getEtcTitleString(mAppliance.getIndex(mDataList.contentsNumbers.get(i))));
				}
				Log.e("Count ", "Count >>> " + Integer.toString(count));

			}
			Log.e("SmartDiagnosis", "mSelectedPos >>> " + mSelectedPos);
			// mSelectedPos must lie within the stored codes, since the detail texts are taken from
			// that entry.
			setSymptomText2(mDataList.contentsNumbers.get(mSelectedPos));

			return;
		}

		else if (!optCallSvc) {

			setView_NORMAL_Mode();

			Log.i("SmartDiagnosis", "symptomSettingInitial 진단 1.0 + optCallSvc = false");

			for (int i = 0; i < count; i++) {
				try {
					mListNames.add(setListText(mDataList.contentsNumbers.get(i)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.e("Count ", "Count >>> " + Integer.toString(count));
			}
			// setListText failures are caught per entry, so a state-1 result whose codes all fail
			// falls back to the service-call entry and sets optCallSvc.
			if (mListNames.size() == 0) {
				Log.i("SmartDiagnosis", "symptomSettingInitial 진단 1.0 + optCallSvc = true");

				mListNames.add(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
				setView_ETC_Mode(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_Etc)[1]);
				optCallSvc = true;
				return;
			} else {
				setSymptomText(mDataList.contentsNumbers.get(mSelectedPos));

			}

		} else {
			Log.i("SmartDiagnosis", "symptomSettingInitial 진단 1.0 + optCallSvc = true");

			mListNames.add(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
			setView_ETC_Mode(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_Etc)[1]);
			return;
		}
	}

	/**
	 * Label for a state-1 code. The code is 1-based, so it is decremented to index row 0 of the
	 * option's TextData table; code 3 on a front loader reads FrontResultArray[0][2]. Dishwashers
	 * search row 0 for the code itself and take the label from row 1. Symptom is returned when the
	 * option has no case or no dishwasher entry matches.
	 */
	String setListText(int idx) {
		idx--;
		String tabText = "Symptom";
		Log.e("idx", "idx >>>>>>" + Integer.toString(idx));
		Log.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));

		switch (curOption) {
		case OPTION_FRONT:

			tabText = getString(TextData.FrontResultArray[0][idx]);
			break;
		case OPTION_TOP_LOADER:

			tabText = getString(TextData.ToploderResultArray[0][idx]);
			break;
		case OPTION_DRYER:
			tabText = getString(TextData.DryResultArray[0][idx]);
			break;
		case OPTION_DISHWASHER:
			// dishwasher entries are looked up by their 1-based number
			idx++;
			for (int i = 0; i < TextData.DishwasherResultArray[0].length; i++) {
				if (TextData.DishwasherResultArray[0][i] == idx) {
					tabText = getString(TextData.DishwasherResultArray[1][i]);
					break;
				}
			}

			break;
		case OPTION_STYLER:
			tabText = getString(TextData.StylerResultArray[0][idx]);
			break;
		}

		return tabText;
	}

	/**
	 * Same lookup as setListText, except that idx is already 0-based. For dishwashers it is
	 * incremented before the search.
	 */
	String setTabText(int idx) {
		String tabText = "Symptom";
		Log.e("idx", "idx >>>>>>" + Integer.toString(idx));
		Log.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		switch (curOption) {
		case OPTION_FRONT:

			tabText = getString(TextData.FrontResultArray[0][idx]);
			break;
		case OPTION_TOP_LOADER:

			tabText = getString(TextData.ToploderResultArray[0][idx]);
			break;
		case OPTION_DRYER:
			tabText = getString(TextData.DryResultArray[0][idx]);
			break;
		case OPTION_DISHWASHER:
			idx++;
			for (int i = 0; i < TextData.DishwasherResultArray[0].length; i++) {
				if (TextData.DishwasherResultArray[0][i] == idx) {
					tabText = getString(TextData.DishwasherResultArray[1][i]);
					break;
				}
			}

			break;
		case OPTION_STYLER:
			tabText = getString(TextData.StylerResultArray[0][idx]);
			break;
		}

		return tabText;
	}
	
	/**
	 * Detail texts for a code of state 2 or 3. mAppliance maps the code to an index. NORMAL and
	 * SVC_CALL show the etc text and etc title; any other index fills title, detail, cause and
	 * solution.
	 */
	public void setSymptomText2(int position) {

		DebugLog.logE("SmartDiagnosis", "setSymptomText2(idx) : start");
		DebugLog.logE("SmartDiagnosis", "setSymptomText2(idx) idx : " + position);

		int idx = mAppliance.getIndex(position);
		
		if( idx == ApplianceSymtomData.NORMAL || idx == ApplianceSymtomData.SVC_CALL )
		{
			setView_ETC_Mode(mAppliance.getEtcString(idx));
			((TextView) (mMainView4.findViewById(R.id.txtproblem))).setText(mAppliance.getEtcTitleString(idx));
			return;
		}

		setView_NORMAL_Mode();
	
		((TextView) (mMainView4.findViewById(R.id.txtproblem))).setText(mAppliance.getSytomTtile(idx));
		((TextView) (mMainView4.findViewById(R.id.txtDetailSymptom))).setText(mAppliance.getSytomDetail(idx));
		((TextView) (mMainView4.findViewById(R.id.txtCause))).setText(mAppliance.getSytomCause(idx));
		((TextView) (mMainView4.findViewById(R.id.txtSolution))).setText(mAppliance.getSytomSoultion(idx));	
		
	}

	public void setView_NORMAL_Mode() {
		((TextView) (mMainView4.findViewById(R.id.txtSymptom))).setVisibility(View.VISIBLE);
		((TextView) (mMainView4.findViewById(R.id.txtDetailSymptom))).setVisibility(View.VISIBLE);
		((TextView) (mMainView4.findViewById(R.id.txtCauseTitle))).setVisibility(View.VISIBLE);
		((TextView) (mMainView4.findViewById(R.id.txtCause))).setVisibility(View.VISIBLE);
		((TextView) (mMainView4.findViewById(R.id.txtSolutionTitle))).setVisibility(View.VISIBLE);
		((TextView) (mMainView4.findViewById(R.id.txtSolution))).setVisibility(View.VISIBLE);

	}

	/**
	 * Hides the symptom, detail and cause views and both titles. txtSolution stays visible and
	 * carries the message text.
	 */
	public void setView_ETC_Mode(String str) {
		((TextView) (mMainView4.findViewById(R.id.txtSymptom))).setVisibility(View.GONE);
		((TextView) (mMainView4.findViewById(R.id.txtDetailSymptom))).setVisibility(View.GONE);
		((TextView) (mMainView4.findViewById(R.id.txtCauseTitle))).setVisibility(View.GONE);
		((TextView) (mMainView4.findViewById(R.id.txtCause))).setVisibility(View.GONE);
		((TextView) (mMainView4.findViewById(R.id.txtSolutionTitle))).setVisibility(View.GONE);
		((TextView) (mMainView4.findViewById(R.id.txtSolution))).setText(str);

	}

	/**
	 * Fills detail, cause and solution for a state-1 code from rows 1 to 3 of the option's
	 * TextData table, using the code minus 1 as the column. A lookup past the table posts
	 * HANDLER_SYMTOMS_OVERFLOW and leaves the texts unchanged. Dishwashers match the code in row 0
	 * and read rows 2 to 4.
	 */
	void setSymptomText(int idx) {
		diagResultStrs diagResult = new diagResultStrs();
		idx--;

		Log.e("idx", "idx >>>>>>" + Integer.toString(idx));
		Log.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		switch (curOption) {
		case OPTION_FRONT:
			try {
				diagResult.txtDetailSymptom = getString(TextData.FrontResultArray[1][idx]);
				diagResult.txtCause = getString(TextData.FrontResultArray[2][idx]);
				diagResult.txtSolution = getString(TextData.FrontResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = HANDLER_SYMTOMS_OVERFLOW;
				mHandler.sendMessage(msg);
				return;
			}
			break;
		case OPTION_TOP_LOADER:
			try {
				diagResult.txtDetailSymptom = getString(TextData.ToploderResultArray[1][idx]);
				diagResult.txtCause = getString(TextData.ToploderResultArray[2][idx]);
				diagResult.txtSolution = getString(TextData.ToploderResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = HANDLER_SYMTOMS_OVERFLOW;
				mHandler.sendMessage(msg);
				return;
			}
			break;
		case OPTION_DRYER:
			try {
				diagResult.txtDetailSymptom = getString(TextData.DryResultArray[1][idx]);
				diagResult.txtCause = getString(TextData.DryResultArray[2][idx]);
				diagResult.txtSolution = getString(TextData.DryResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = HANDLER_SYMTOMS_OVERFLOW;
				mHandler.sendMessage(msg);
				return;

			}
			break;
		case OPTION_DISHWASHER:
			// Undoes the decrement, because dishwasher codes are matched as given.
			idx++;
			Log.e("idx :", Integer.toString(idx));
			boolean isSame = false;
			for (int i = 0; i < TextData.DishwasherResultArray[0].length; i++) {
				if (TextData.DishwasherResultArray[0][i] == idx) {
					isSame = true;
					diagResult.txtDetailSymptom = getString(TextData.DishwasherResultArray[2][i]);
					diagResult.txtCause = getString(TextData.DishwasherResultArray[3][i]);
					diagResult.txtSolution = getString(TextData.DishwasherResultArray[4][i]);
					break;
				}
			}
			if (!isSame) {
				Message msg = new Message();
				msg.what = HANDLER_SYMTOMS_OVERFLOW;
				mHandler.sendMessage(msg);
				return;
			}
			break;
		case OPTION_STYLER:
			try {
				diagResult.txtDetailSymptom = getString(TextData.StylerResultArray[1][idx]);
				diagResult.txtCause = getString(TextData.StylerResultArray[2][idx]);
				diagResult.txtSolution = getString(TextData.StylerResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = HANDLER_SYMTOMS_OVERFLOW;
				mHandler.sendMessage(msg);
				return;
			}

			break;

		}

		((TextView) (mMainView4.findViewById(R.id.txtDetailSymptom))).setText(diagResult.txtDetailSymptom);
		((TextView) (mMainView4.findViewById(R.id.txtCause))).setText(diagResult.txtCause);
		((TextView) (mMainView4.findViewById(R.id.txtSolution))).setText(diagResult.txtSolution);
	}

	/**
	 * Handles a JSON reply. Body.CmdWId picks the command through getCmdByCommandWorkId, and
	 * Body.ReturnCode gives the outcome. Command 3 carries a Wi-Fi diagnosis and command 6 a
	 * product state; 4 and 5 are only logged.
	 */
	@Override
    public void sendJSONDataToActivityByBroadcast(byte[] bJSON) {
        logD("SmartDiagnosis", " sendJSONDataToActivityByBroadcast");

        if (null != bJSON) {
            JSONObject mJsonObject = Util.parseJSON(bJSON);
            String CmdWId = null;
            String returnCode = null;
            if (null != mJsonObject) {
                try {
                    CmdWId = mJsonObject.getJSONObject("Body").getString("CmdWId").toString();
                    returnCode = mJsonObject.getJSONObject("Body").getString("ReturnCode").toString();
                    logD("SmartDiagnosis", "Overriding >> sendJSONDataToActivityByBroadcast : " + "returnCode="
                            + returnCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // mHandler message codes: 23 = diagnosis failed, 24 = diagnosis result ready
            switch (getCmdByCommandWorkId(CmdWId)) {
            case 3:
                logD("SmartDiagnosis", "Overriding >> sendJSONDataToActivityByBroadcast : " + "Wifi Diagnosis");
                // Every path inside this branch ends in return or break, so retCdProcess below
                // runs only for return codes other than 0000.
                if ("0000".equals(returnCode)) {
                    try {
                        // Data is Base64 text that decodes to comma-separated hex values.
                        mDiagnosisResult = mJsonObject.getJSONObject("Body").getString("Data");
                        // Base64 decode
                        mDiagnosisResult = Md5Encrypt.base64Decoding(mDiagnosisResult);
                        if (null == mDiagnosisResult) {
                            Message msgwifi_ret = new Message();
                            msgwifi_ret.what = WIFI_DIAGNOSIS_FAIL;
                            mHandler.sendMessage(msgwifi_ret);
                            return;
                        }
                        Log.e("Diagnosis Result", mDiagnosisResult);
                        byte[] DiagResult1rowDataByte = new byte[60];
                        byte[] DiagResult2rowDataByte = new byte[6];
                        String[] tempData = mDiagnosisResult.split(",");
                        mDiagnosisData = new int[tempData.length];
                        for (int i = 0; i < mDiagnosisData.length; i++) {
                            // Each token is parsed as hex, so "1a" gives 26. A token that is not
                            // hex throws NumberFormatException.
                            mDiagnosisData[i] = Integer.parseInt(tempData[i], 16);
                            Log.e("mDiagnosisData[" + Integer.toString(i) + "]",
                                    Integer.toString(mDiagnosisData[i]));
                        }

                        // 66 values is the two-row format: the first 60 form row 1 and the last 6
                        // row 2. Casting to byte keeps the low 8 bits, so 255 becomes -1.
                        if (mDiagnosisData.length == 66) {
                            DIAGNOSIS_STATE = 3;
                            // First 60 values are row 1, last 6 values are row 2
                            try {
                                for (int i = 0; i < 6; i++) {
                                    DiagResult2rowDataByte[i] = (byte) mDiagnosisData[60 + i];
                                }
                                for (int i = 0; i < 60; i++) {
                                    DiagResult1rowDataByte[i] = (byte) mDiagnosisData[i];
                                }
                            } catch (Exception e) {
                                for (int i = 0; i < 6; i++) {
                                    DiagResult2rowDataByte[i] = 0;
                                }
                            }
                            int[] paramater = new int[100];
                            // The 6-byte row yields the product number and writes the codes into
                            // the contentsNumbers field. The 100-slot paramater array leaves room
                            // for the status slots.
                            int productNum = SDSPlusCoreWM.ExtractLogics(DiagResult2rowDataByte, DiagResult2rowDataByte.length, contentsNumbers);
                            DebugLog.logE("SmartDiagnosis", "productNum : " + productNum);

                            mProductNum = productNum;
                            // The data set is chosen before the product check, so mAppliance is
                            // replaced even when the product turns out unknown.
                            mAppliance = setSymtomToProductType(mProductNum, getBaseContext());
                            if (productNum == -1 || productNum == 0) {
                                DebugLog.logD("SmartDiagnosis", "ProductNum is -1 in Wi-Fi Diagnosis, This DB has not Product");
                                mHandler.sendEmptyMessage(WIFI_DIAGNOSIS_FAIL);
                                break;
                            }
                            // The 6-byte row fills the cycle-option slots, and the 60-byte row, by
                            // its length, fills the status slot.
                            getParamaterProduct(DiagResult2rowDataByte, mProductNum, paramater);
                            try {
                                getParamaterProduct(DiagResult1rowDataByte, mProductNum, paramater);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            for (int j = 0; j < contentsNumbers.length; j++) {
                                DebugLog.logE("SmartDiagnosis", "Diag!!! Wifi-Diag Logic Num : " + contentsNumbers[j]);
                            }
                            for (int j = 0; j < paramater.length; j++) {
                                DebugLog.logE("SmartDiagnosis", "Diag!!! Wifi-Diag Param Num : " + paramater[j]);
                            }
                            int[] tempLogic = changeLogic(contentsNumbers);

                            if (tempLogic == null) {
                                mHandler.sendEmptyMessage(WIFI_DIAGNOSIS_FAIL);
                            } else {
                                mDataList.SetData(tempLogic, paramater);
                                Message msg = new Message();
                                msg.arg1 = -1;

                                msg.what = WIFI_DIAGNOSIS_SUCCESS;
                                mHandler.sendMessage(msg);
                            }
                            break;

                        } else {
                            // Any other length is treated as a state-1 frame. getResultNum decodes
                            // it, and its return value becomes curOption, so the TextData tables
                            // match the reported appliance.
                            final int wifi_ret = getResultNum(mDiagnosisData, contentsNumbers, parameters);
                            Log.e("wifi_ret", Integer.toString(wifi_ret));
                            if (wifi_ret == -1) {
                                Message msgwifi_ret = new Message();
                                msgwifi_ret.what = WIFI_DIAGNOSIS_FAIL;
                                mHandler.sendMessage(msgwifi_ret);
                                return;
                            } else {
                                curOption = wifi_ret;
                                mLogString2 = "";
                                mLogString3 = "";
                                for (int i = 0; i < 10; i++) {
                                    Log.e("contentsNumbers[" + Integer.toString(i) + "]",
                                            Integer.toString(contentsNumbers[i]));
                                    Log.e("parameters[" + Integer.toString(i) + "]", Integer.toString(parameters[i]));
                                    mLogString2 += Integer.toString(contentsNumbers[i]) + ", ";
                                    mLogString3 += Integer.toString(parameters[i]) + ", ";
                                }
                            }
                        }
                        // arg1 stays 0 when every code is 0 or 1000. In that case any 1000 sets
                        // optCallSvc and turns arg1 into -1. Otherwise only the first 1000 is
                        // replaced by 0. Example: {0, 1000, 0, …} gives the service call; {7,
                        // 1000, …} gives {7, 0, …} with optCallSvc false.
                        Message msg = new Message();
                        msg.arg1 = 0;
                        for (int i = 0; i < 10; i++) {
                            if (contentsNumbers[i] != 0 && contentsNumbers[i] != 1000) {
                                msg.arg1 = -1;
                                break;
                            }
                        }

                        optCallSvc = false;
                        if (msg.arg1 == 0) {
                            for (int i = 0; i < 10; i++) {
                                if (contentsNumbers[i] == 1000) {
                                    optCallSvc = true;
                                    msg.arg1 = -1;
                                    break;
                                }
                            }
                        } else {
                            for (int i = 0; i < 10; i++) {
                                if (contentsNumbers[i] == 1000) {
                                    contentsNumbers[i] = 0;
                                    break;
                                }
                            }

                        }

                        // Set after decoding, so the result screens use the state-1 tables for
                        // this reply.
                        DIAGNOSIS_STATE = 1;

                        mDataList.SetData(contentsNumbers, parameters);
                        Log.e("msg.arg1", Integer.toString(msg.arg1));

                        msg.what = WIFI_DIAGNOSIS_SUCCESS;
                        mHandler.sendMessage(msg);
                        break;
                    } catch (RuntimeException e) {
                        // Unchecked exceptions, such as a NumberFormatException from a non-hex
                        // token, are reported as failure 23; checked ones are only logged.
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(WIFI_DIAGNOSIS_FAIL);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                retCdProcess(returnCode, 3);
                break;

            case 4:
                logD("SmartDiagnosis", "Overriding >> sendJSONDataToActivityByBroadcast : " + "Monitor");
                break;

            case 5:
                logD("SmartDiagnosis", "Overriding >> sendJSONDataToActivityByBroadcast : " + "Monitor Stop");
                break;

            case 6:
                logD("SmartDiagnosis", "Overriding >> sendJSONDataToActivityByBroadcast : " + "Product State");
                // 0000 needs no action, and 0005 means the function is not supported.
                if ("0000".equals(returnCode)) {
                    // nothing to do on success
                } else if ("0005".equals(returnCode)) {
                    Message msg = new Message();
                    msg.what = FUNTION_IS_NOT_SUPPORT;
                    mHandler.sendMessage(msg);
                } else {
                    retCdProcess(returnCode, 6);
                }
                break;

            default:
                break;
            }

        } else {
            logD("SmartDiagnosis", " sendJSONDataToActivityByBroadcast : " + "bJSON is null");
        }
    }

    /**
     * Maps a failing return code to a handler message. For 0106 the alert is sent only when
     * mfReceivResponse is already true, and the flag is then set, so while it is false the first
     * 0106 only sets it. 0011 reports a multi-session failure only for state 3. Any other code
     * fails the Wi-Fi diagnosis in state 3, or raises the device alert in other states when the
     * flag is set.
     */
    public void retCdProcess(String returnCode, int state) {
        if ("0106".equals(returnCode)) {
            if (mfReceivResponse) {
                Message msg = new Message();
                msg.what = DEVICE_NOT_CONNECT;
                msg.arg1 = 6;
                mHandler.sendMessage(msg);
            }
            mfReceivResponse = true;
        } else if ("0103".equals(returnCode)) {
            Message msg = new Message();
            msg.what = MONITOR_0103;
            mHandler.sendMessage(msg);
        } else if ("0010".equals(returnCode)) {
            Message msg = new Message();
            msg.what = MONITOR_0010;
            mHandler.sendMessage(msg);
        } else if ("0102".equals(returnCode)) {
            Message msg = new Message();
            msg.what = NOT_LOGIN;
            mHandler.sendMessage(msg);
        } else if ("0011".equals(returnCode)) {
            if (state == 3) {
                Message msg = new Message();
                msg.what = HANDLER_MSG_MULTISESSION_FAIL;
                mHandler.sendMessage(msg);
            }
        } else {
            switch (state) {
            case 3:
                Message msg_fail = new Message();
                msg_fail.what = WIFI_DIAGNOSIS_FAIL;
                mHandler.sendMessage(msg_fail);
                break;

            default:
                if (mfReceivResponse) {
                    Message msg = new Message();
                    msg.what = DEVICE_NOT_CONNECT;
                    msg.arg1 = 6;
                    mHandler.sendMessage(msg);
                }
                break;
            }
            return;
        }

    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onRestart() {
        Log.e("SmartDiagnosis", "onRestart");
        super.onRestart();
    }

    /**
     * Shows or hides the front-loader button on page 1 from the country flag. The two guide titles
     * belong to the guide layout mMainView2 and end up visible either way.
     */
    public void ViewChangeDiagnosisMenu1(boolean isUseFL) {

        if (isUseFL) {
            // Display btnFrontLoader Icon
            ((FrameLayout) mMainView1.findViewById(R.id.btnFrontLoader)).setVisibility(View.VISIBLE);
            // Set to Display for Text Guide
            mTextGuideTitle1.setVisibility(View.VISIBLE);
            mTextGuideTitle2.setVisibility(View.VISIBLE);
        } else {
            // Hide btnFrontLoader Icon
            ((FrameLayout) mMainView1.findViewById(R.id.btnFrontLoader)).setVisibility(View.GONE);
            // Text Guide stays displayed
            mTextGuideTitle1.setVisibility(View.VISIBLE);
            mTextGuideTitle2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern for the top-loader button.
     */
    public void ViewChangeDiagnosisMenu2(boolean isUseTL) {

        if (isUseTL) {
            // Display btnTopLoader Icon
            ((FrameLayout) mMainView1.findViewById(R.id.btnTopLoader)).setVisibility(View.VISIBLE);
            // Set to Display for Text Guide
            mTextGuideTitle1.setVisibility(View.VISIBLE);
            mTextGuideTitle2.setVisibility(View.VISIBLE);
        } else {
            // Hide btnTopLoader Icon
            ((FrameLayout) mMainView1.findViewById(R.id.btnTopLoader)).setVisibility(View.GONE);
            // Text Guide stays displayed
            mTextGuideTitle1.setVisibility(View.VISIBLE);
            mTextGuideTitle2.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same pattern for the dryer button.
     */
    public void ViewChangeDiagnosisMenu3(boolean isUseDryer) {

        if (isUseDryer) {
            // Display btnDryer Icon
            ((FrameLayout) mMainView1.findViewById(R.id.btnDryer)).setVisibility(View.VISIBLE);
            // Set to Display for Text Guide
            mTextGuideTitle1.setVisibility(View.VISIBLE);
            mTextGuideTitle2.setVisibility(View.VISIBLE);
        } else {
            // Hide btnDryer Icon
            ((FrameLayout) mMainView1.findViewById(R.id.btnDryer)).setVisibility(View.GONE);
            // Text Guide stays displayed
            mTextGuideTitle1.setVisibility(View.VISIBLE);
            mTextGuideTitle2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern for the styler button.
     */
    public void ViewChangeDiagnosisMenu4(boolean isUseStyler) {

        if (isUseStyler) {
            // Display btnStyler Icon
            ((FrameLayout) mMainView1.findViewById(R.id.btnStyler)).setVisibility(View.VISIBLE);
            // Set to Display for Text Guide
            mTextGuideTitle1.setVisibility(View.VISIBLE);
            mTextGuideTitle2.setVisibility(View.VISIBLE);
        } else {
            // Hide btnStyler Icon
            ((FrameLayout) mMainView1.findViewById(R.id.btnStyler)).setVisibility(View.GONE);
            // Text Guide stays displayed
            mTextGuideTitle1.setVisibility(View.VISIBLE);
            mTextGuideTitle2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern for the dishwasher button.
     */
    public void ViewChangeDiagnosisMenu5(boolean isUseDish) {

        if (isUseDish) {
            // Display btnDishWasher Icon
            ((FrameLayout) mMainView1.findViewById(R.id.btnDishWasher)).setVisibility(View.VISIBLE);
            // Set to Display for Text Guide
            mTextGuideTitle1.setVisibility(View.VISIBLE);
            mTextGuideTitle2.setVisibility(View.VISIBLE);
        } else {
            // Hide btnDishWasher Icon
            ((FrameLayout) mMainView1.findViewById(R.id.btnDishWasher)).setVisibility(View.GONE);
            // Text Guide stays displayed
            mTextGuideTitle1.setVisibility(View.VISIBLE);
            mTextGuideTitle2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the audible button changes anything. The Korean locale shows the Korean service number
     * and the Korean speech label; other locales show the US and Canada numbers with the US label.
     */
    public void changeSVCnumber(int btnID) {
        if (btnID == R.id.btnAudibleDiagnosis) {
            if (lancode.equals("ko")) {
                mMainView4.findViewById(R.id.USA_SVCNumber).setVisibility(View.GONE);
                mMainView4.findViewById(R.id.Canada_SVCNumber).setVisibility(View.GONE);
                mMainView4.findViewById(R.id.Korea_SVCNumber).setVisibility(View.VISIBLE);
                ((TextView) mMainView4.findViewById(R.id.txtTxtToSpeech))
                        .setText(R.string.KR_diagnosis_result_tts_button_on);
            } else {
                mMainView4.findViewById(R.id.USA_SVCNumber).setVisibility(View.VISIBLE);
                mMainView4.findViewById(R.id.Canada_SVCNumber).setVisibility(View.VISIBLE);
                mMainView4.findViewById(R.id.Korea_SVCNumber).setVisibility(View.GONE);
                ((TextView) mMainView4.findViewById(R.id.txtTxtToSpeech))
                        .setText(R.string.US_diagnosis_result_tts_button_on);
            }
        }

    }

    /**
     * Service numbers on the detail page by stored country. Brazil and Japan both show the
     * Korea-number view with the Brazil call text and hide the CIC line. Every other country shows
     * the CIC number for product_select.getCountry(), which must be a valid index into
     * mCICnumberForView.
     */
    public void changeSVCnumber() {
        Log.i("SmartDiagnosis", " settings.get locale = " + settings_country.getInt("country", -1));
        Log.i("SmartDiagnosis",
                " settings.get locale = " + mCICnumberForView[product_select.getCountry()]);
        if (settings_country.getInt("country", -1) == CountryData.BRAZIL) {
            mMainView4.findViewById(R.id.USA_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Canada_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Korea_SVCNumber).setVisibility(View.VISIBLE);
            ((TextView) mMainView4.findViewById(R.id.TextView04)).setText(R.string.txt_svc_call_brazil);
            ((TextView) mMainView4.findViewById(R.id.TextView05_4)).setVisibility(View.GONE);

        } else if (settings_country.getInt("country", -1) == CountryData.Japan) {
            mMainView4.findViewById(R.id.USA_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Canada_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Korea_SVCNumber).setVisibility(View.VISIBLE);
            ((TextView) mMainView4.findViewById(R.id.TextView04)).setText(R.string.txt_svc_call_brazil);
            ((TextView) mMainView4.findViewById(R.id.TextView05_4)).setVisibility(View.GONE);

        } else {
            mMainView4.findViewById(R.id.USA_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Canada_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Korea_SVCNumber).setVisibility(View.VISIBLE);
            ((TextView) mMainView4.findViewById(R.id.TextView05_4))
                    .setText(mCICnumberForView[product_select.getCountry()]);
            ((TextView) mMainView4.findViewById(R.id.TextView05_4)).setVisibility(View.VISIBLE);
        }

    }

	// Picks the guide text and guide image for a diagnosis page, based on the stored
	// country and the currently selected appliance option.
	public void changeRecordImg(int cur)
	{			
		// Brazil: only the front loader has guide texts and images; other options keep whatever
		// was shown before.
		if(settings_country.getInt("country", -1) == CountryData.BRAZIL)
		{
			
			switch(cur)
			{
				case 1:
					if(curOption == OPTION_FRONT)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_por);
					}

					break;

				case 2: 
					if(curOption == OPTION_FRONT)
					{
						mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_por);
					}
					break;

				case 3:
					if(curOption == OPTION_FRONT)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_por);
					}

					break;					
			}
		}
		else if (CountryData.IsLatinAmerica(settings_country.getInt("country", -1))) 
		{
			{
				// Latin America covers front loader, top loader and dryer; page 3 uses a different
				// image per appliance.
				switch(cur)
				{
					case 1:
						if(curOption == OPTION_FRONT)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_sp);
						}
						if(curOption == OPTION_TOP_LOADER)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_sp);
						}
						if(curOption == OPTION_DRYER)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_sp);
						}	
						
						break;

					case 2: 
						if(curOption == OPTION_FRONT)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_sp);
						}
						if(curOption == OPTION_TOP_LOADER)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_sp);
						}
						if(curOption == OPTION_DRYER)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_sp);
						}	
						
						break;

					case 3:
						if(curOption == OPTION_FRONT)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_sp);
						}
						if(curOption == OPTION_TOP_LOADER)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_05_sp);
						}
						if(curOption == OPTION_DRYER)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_06_sp);
						}	
						

						break;					
				}
			}
		}
		else if(settings_country.getInt("country", -1) == CountryData.Japan)
		{
			{
				// Japan covers the same three appliances, with one image per page shared by all
				// three.
				switch(cur)
				{
					case 1:
						if(curOption == OPTION_FRONT)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_ja);
						}
						if(curOption == OPTION_TOP_LOADER)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_ja);
						}
						if(curOption == OPTION_DRYER)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_ja);
						}	
						
						break;

					case 2: 
						if(curOption == OPTION_FRONT)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_ja);
						}
						if(curOption == OPTION_TOP_LOADER)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_ja);
						}
						if(curOption == OPTION_DRYER)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_ja);
						}	
						
						break;

					case 3:
						if(curOption == OPTION_FRONT)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_ja);
						}
						if(curOption == OPTION_TOP_LOADER)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_ja);
						}
						if(curOption == OPTION_DRYER)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_ja);
						}							

						break;					
				}
			}
		}
		else
		{
			// All other countries cover all five options, and page 3 has its own image for each.
			switch(cur)
			{
				case 1:
					if(curOption == OPTION_FRONT)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
					}
					if(curOption == OPTION_TOP_LOADER)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
					}
					if(curOption == OPTION_DRYER)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_dryer_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
					}
					if(curOption == OPTION_DISHWASHER)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_dishwasher);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
					}					
					if(curOption == OPTION_STYLER)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_styler_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
					}
					
					break;

				case 2: 
					if(curOption == OPTION_FRONT)
					{
						mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
					}
					if(curOption == OPTION_TOP_LOADER)
					{
						mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
					}
					if(curOption == OPTION_DRYER)
					{
						mTextGuide.setText(R.string.diagnosis_guide02_dryer_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
					}
					if(curOption == OPTION_DISHWASHER)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_dishwasher);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
					}						
					if(curOption == OPTION_STYLER)
					{
						mTextGuide.setText(R.string.diagnosis_guide02_styler_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
					}
					
					break;

				case 3:
					if(curOption == OPTION_FRONT)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_en);
					}
					if(curOption == OPTION_TOP_LOADER)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_05_en);
					}
					if(curOption == OPTION_DRYER)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_dryer_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_dryer_en);
					}
					if(curOption == OPTION_DISHWASHER)
					{
						mTextGuide.setText(R.string.diagnosis_guide05_dishwasher);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_dishwasher_en);
					}					
					if(curOption == OPTION_STYLER)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_styler_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_04);
					}
						
					break;					
			}
		}	
	}
	
	/**
	 * Masks the sign extension: (byte)0xF0 is -16 as a byte and 240 after & 0xFF.
	 */
	public static int unsignedByteToInt(byte b) {
		return b & 0xFF;
	}

	/**
	 * Lays out page 10 for a state 2 or 3 result. productNum picks the rows, labels and value
	 * tables, and each value is an index read from the slots getParamaterProduct fills; a missing
	 * slot or an index past its table shows a dash. The status row appears only for state 3 with a
	 * status resolved by getViewCycleOptionStatus; otherwise the last option row gets the bottom
	 * background.
	 */
	void setParaMetor(int productNum) {
		LinearLayout linPar01 = (LinearLayout) mMainView10
				.findViewById(R.id.LinPar01);
		LinearLayout linPar02 = (LinearLayout) mMainView10
				.findViewById(R.id.LinPar02);
		LinearLayout linPar03 = (LinearLayout) mMainView10
				.findViewById(R.id.LinPar03);
		LinearLayout linPar04 = (LinearLayout) mMainView10
				.findViewById(R.id.LinPar04);
		LinearLayout linPar05 = (LinearLayout) mMainView10
				.findViewById(R.id.LinPar05);
		LinearLayout linPar06 = (LinearLayout) mMainView10
				.findViewById(R.id.LinPar06);
		LinearLayout linPar07 = (LinearLayout) mMainView10
				.findViewById(R.id.LinPar07);
		LinearLayout linPar08 = (LinearLayout) mMainView10
				.findViewById(R.id.LinPar08);

		TextView txtParName01 = (TextView) mMainView10
				.findViewById(R.id.TxtParName01);
		TextView txtParName02 = (TextView) mMainView10
				.findViewById(R.id.TxtParName02);
		TextView txtParName03 = (TextView) mMainView10
				.findViewById(R.id.TxtParName03);
		TextView txtParName04 = (TextView) mMainView10
				.findViewById(R.id.TxtParName04);
		TextView txtParName05 = (TextView) mMainView10
				.findViewById(R.id.TxtParName05);
		TextView txtParName06 = (TextView) mMainView10
				.findViewById(R.id.TxtParName06);
		TextView txtParName07 = (TextView) mMainView10
				.findViewById(R.id.TxtParName07);
		TextView txtParName08 = (TextView) mMainView10
				.findViewById(R.id.TxtParName08);

		TextView TxtParValue01 = (TextView) mMainView10
				.findViewById(R.id.TxtParValue01);
		TextView TxtParValue02 = (TextView) mMainView10
				.findViewById(R.id.TxtParValue02);
		TextView TxtParValue03 = (TextView) mMainView10
				.findViewById(R.id.TxtParValue03);
		TextView txtParValue03_1 = (TextView) mMainView10
				.findViewById(R.id.TxtParValue03_1);
		TextView txtParValue03_2 = (TextView) mMainView10
				.findViewById(R.id.TxtParValue03_2);
		TextView TxtParValue04 = (TextView) mMainView10
				.findViewById(R.id.TxtParValue04);
		TextView TxtParValue05 = (TextView) mMainView10
				.findViewById(R.id.TxtParValue05);
		TextView TxtParValue06 = (TextView) mMainView10
				.findViewById(R.id.TxtParValue06);
		TextView txtParValue07 = (TextView) mMainView10
				.findViewById(R.id.TxtParValue07);
		TextView txtParValue08 = (TextView) mMainView10
				.findViewById(R.id.TxtParValue08);

		String[] course = null;
		String[] temp = null;
		String[] spinSpeed = null;
		String[] rinse = null;
		String[] drylevel = null;
		String[] cycleCount = null;
		Log.i("SmartDiagnosis", "productNum = " + productNum);
		switch (productNum) {
		case 508:
		case 513:
			/**
			 * Top loader: course, temperature, spin speed, cycle count and
			 * status.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);

			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);

			// 508 and 513 share the layout but read their own course, temperature and spin tables.
			if (productNum == 508) {
				course = getResources().getStringArray(
						R.array.US_TopLoader_Diag2_CycleOption_CycleName);
				temp = getResources().getStringArray(
						R.array.US_TopLoader_Diag2_CycleOption_Temp);
				spinSpeed = getResources().getStringArray(
						R.array.US_TopLoader_Diag2_CycleOption_SipnSpeed);
				cycleCount = getResources().getStringArray(
						R.array.US_Appliance_CycleOption_cyclecount);
			} else {
				course = getResources().getStringArray(
						R.array.US_TopLoader_513_CycleOption_CycleName);
				temp = getResources().getStringArray(
						R.array.US_TopLoader_513_CycleOption_Temp);
				spinSpeed = getResources().getStringArray(
						R.array.US_TopLoader_513_CycleOption_SipnSpeed);
				cycleCount = getResources().getStringArray(
						R.array.US_Appliance_CycleOption_cyclecount);
			}

			txtParName01.setText(getString(R.string.US_Toploader_cycle_option_course));
			txtParName02.setText(getString(R.string.US_Toploader_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_Toploader_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_Toploader_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(9).intValue(), productNum);
				// Status row for state 3 only; with a 6-byte frame the status slot was never read.
				if (DIAGNOSIS_STATE == 3
						&& tempRes != -1) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				}

				// -1 is routed to the catch, so the row shows a dash.
				if (tempRes == -1)
					throw new Exception();

				TxtParValue05.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue05.setText("-");
			}
			break;
		// Dryers read the cycle count from slot 6 and the status from slot 11, matching
		// getParamaterProduct for 509 and 518.
		case 509:
		case 518:
			/**
			 * Dryer: course, dry level, temperature, cycle count and status.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);

			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);
			course = getResources().getStringArray(
					R.array.US_Dryer_Diag2_CycleOption_CycleName);

			drylevel = getResources().getStringArray(
					R.array.US_Dryer_Diag2_CycleOption_DryLevel);

			temp = getResources().getStringArray(
					R.array.US_Dryer_Diag2_CycleOption_Temp);

			cycleCount = getResources().getStringArray(
					R.array.US_Appliance_CycleOption_cyclecount);

			txtParName01.setText(getString(R.string.US_Dryer_cycle_option_course));
			txtParName02.setText(getString(R.string.US_Dryer_cycle_option_DryLevel));
			txtParName03.setText(getString(R.string.US_Dryer_cycle_option_Temp));
			txtParName04.setText(getString(R.string.US_Dryer_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(drylevel[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(temp[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				TxtParValue04.setText(cycleCount[mDataList.parameters.get(6)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(11).intValue(), productNum);
				if (DIAGNOSIS_STATE == 3
						&& tempRes != -1) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				}

				if (tempRes == -1)
					throw new Exception();

				TxtParValue05.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue05.setText("-");
			}
			break;

		case 510:
			/**
			 * Top loader: course, wash temperature, spin speed, cycle count
			 * and status.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);

			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);
			course = getResources().getStringArray(
					R.array.KR_TopLoader_CycleOption_Course);
			temp = getResources().getStringArray(
					R.array.KR_TopLoader_CycleOption_WashTemp);
			spinSpeed = getResources().getStringArray(
					R.array.KR_TopLoader_CycleOption_Spin);
			cycleCount = getResources().getStringArray(
					R.array.KR_Appliance_CycleOption_cyclecount);

			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.kr_toploader510_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.kr_frontloader515_cycle_option_Status));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(9).intValue(), productNum);
				if (DIAGNOSIS_STATE == 3
						&& tempRes != -1) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				}

				if (tempRes == -1)
					throw new Exception();

				TxtParValue05.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue05.setText("-");
			}
			break;
		// 511 has no status row; its value is set to a dash and the row stays hidden.
		case 511:
			/**
			 * Front loader: course, wash temperature, spin speed and cycle
			 * count; no status row.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);

			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);
			setPaddingChageBackground(linPar04,
					R.drawable.remote_option_list_bg_bot);
			course = getResources().getStringArray(
					R.array.US_FrontLoader511_CycleOption_Course);
			temp = getResources().getStringArray(
					R.array.US_FrontLoader511_CycleOption_WashTemp);
			spinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader511_CycleOption_SpinSpeed);
			cycleCount = getResources().getStringArray(
					R.array.US_Appliance_CycleOption_cyclecount);

			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}
			TxtParValue05.setText("-");
			break;
		case 514:
			/**
			 * Front loader: course, wash temperature, spin speed, cycle count
			 * and status.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);

			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);
			course = getResources().getStringArray(
					R.array.US_FrontLoader514_CycleOption_Course);
			temp = getResources().getStringArray(
					R.array.US_FrontLoader514_CycleOption_WashTemp);
			spinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader514_CycleOption_Spin);
			cycleCount = getResources().getStringArray(
					R.array.US_Appliance_CycleOption_cyclecount);

			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(9).intValue(), productNum);
				if (DIAGNOSIS_STATE == 3
						&& tempRes != -1) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				}

				if (tempRes == -1)
					throw new Exception();

				TxtParValue05.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue05.setText("-");
			}
			break;
		case 515:
		case 520:
			/**
			 * Front loader: course, wash temperature, spin speed, cycle count
			 * and status.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);

			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);

			course = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Course);
			temp = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_WashTemp);
			spinSpeed = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Spin);
			cycleCount = getResources().getStringArray(
					R.array.KR_Appliance_CycleOption_cyclecount);

			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.kr_frontloader515_cycle_option_Status));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(9).intValue(), productNum);
				if (DIAGNOSIS_STATE == 3 && tempRes != -1) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				}

				// There is no -1 check here, but getString(-1) throws Resources.NotFoundException,
				// which the catch also turns into a dash.
				TxtParValue05.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue05.setText("-");
			}
			break;
		// Dishwasher rows shift up by one: the cycle count comes from slot 3 into row 3, and the
		// status uses row 4.
		case 516:
		case 523:
			/**
			 * Dishwasher: course, half load, cycle count and status.
			 */

			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.GONE);

			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);
			if (productNum == 516) {
				course = getResources().getStringArray(
						R.array.DishWasher516_CycleOption_Course);
			} else {
				course = getResources().getStringArray(
						R.array.DishWasher523_CycleOption_Course);
			}

			temp = getResources().getStringArray(
					R.array.DishWasher516_CycleOption_load);
			cycleCount = getResources().getStringArray(
					R.array.DishWasher516_CycleOption_count);

			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_HalfLoad));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(cycleCount[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(9).intValue(), productNum);
				if (DIAGNOSIS_STATE == 3
						&& tempRes != -1) {
					linPar04.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar03,
							R.drawable.remote_option_list_bg_bot);
				}

				if (tempRes == -1)
					throw new Exception();

				TxtParValue04.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}
			break;
		// 517 and 524 read the cycle count from slot 5; only the temperature table differs between
		// them.
		case 517:
		case 524:
			/**
			 * Front loader: course, wash temperature, spin speed, cycle count
			 * and status.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);

			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);

			course = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_Course);
			if (productNum == 517) {
				temp = getResources().getStringArray(
						R.array.US_FrontLoader517_CycleOption_temp);
			} else {
				temp = getResources().getStringArray(
						R.array.US_FrontLoader524_CycleOption_temp);
			}

			spinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_spin);
			cycleCount = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_cycle_count);

			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				TxtParValue04.setText(cycleCount[mDataList.parameters.get(5)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(9).intValue(), productNum);
				if (DIAGNOSIS_STATE == 3
						&& tempRes != -1) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				}

				if (tempRes == -1)
					throw new Exception();

				TxtParValue05.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue05.setText("-");
			}
			break;
		case 521:
		case 526:
		case 527:
			/**
			 * Front loader: course, wash temperature, spin speed, cycle count
			 * and status.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);

			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);

			if (productNum == 527) {
				course = getResources().getStringArray(
						R.array.US_FrontLoader527_CycleOption_Course);
				temp = getResources().getStringArray(
						R.array.US_FrontLoader527_CycleOption_temp);
			} else {
				course = getResources().getStringArray(
						R.array.US_FrontLoader521_CycleOption_Course);
				temp = getResources().getStringArray(
						R.array.US_FrontLoader521_CycleOption_temp);
			}

			spinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader521_CycleOption_spin);
			cycleCount = getResources().getStringArray(
					R.array.US_FrontLoader521_CycleOption_cycle_count);

			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				TxtParValue04.setText(cycleCount[mDataList.parameters.get(5)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(9).intValue(), productNum);
				if (DIAGNOSIS_STATE == 3
						&& tempRes != -1) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				}

				if (tempRes == -1)
					throw new Exception();

				TxtParValue05.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue05.setText("-");
			}
			break;
		// 525 has an extra rinse row, so the cycle count moves to row 5 (slot 5) and the status to
		// row 6 (slot 10).
		case 525:
			/**
			 * Front loader: course, wash temperature, spin speed, rinse, cycle
			 * count and status.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.VISIBLE);

			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);

			course = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_Course);
			temp = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_temp);

			spinSpeed = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_spin);
			rinse = getResources()
					.getStringArray(R.array.KR_FrontLoader525_CycleOption_rinse);
			cycleCount = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_cycle_count);

			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader525_cycle_option_rinse));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName06.setText(getString(R.string.US_frontloader515_cycle_option_Status));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				TxtParValue04.setText(rinse[mDataList.parameters.get(4)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}

			try {
				TxtParValue05.setText(cycleCount[mDataList.parameters.get(5)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue05.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(10).intValue(), productNum);
				if (DIAGNOSIS_STATE == 3
						&& tempRes != -1) {
					linPar06.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar06,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				}

				if (tempRes == -1)
					throw new Exception();

				TxtParValue06.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue06.setText("-");
			}
			break;

		// 1031 and 1033 show only course and temperature; the status slot that getParamaterProduct
		// fills is not displayed.
		case 1031:
			/**
			 * Top loader: course and temperature only.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);

			linPar03.setVisibility(View.GONE);
			linPar04.setVisibility(View.GONE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);

			course = getResources().getStringArray(
					R.array.TopLoader1031_CycleOption_course);
			temp = getResources().getStringArray(
					R.array.TopLoader1031_CycleOption_WashTemp);

			txtParName01.setText(getString(R.string.global_smartdiag_cycle_option_course));
			txtParName02.setText(getString(R.string.global_smartdiag_cycle_option_temp));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
				Log.i("SmartDiagnosis",
						"course[mDataList.parameters.get(1)] = "
								+ course[mDataList.parameters.get(1).intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
				Log.i("SmartDiagnosis",
						"course[mDataList.parameters.get(2)] = "
								+ temp[mDataList.parameters.get(2).intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			setPaddingChageBackground(linPar02,
					R.drawable.remote_option_list_bg_bot);

			break;

		case 1033:
			/**
			 * Front loader: course and temperature only.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);

			linPar03.setVisibility(View.GONE);
			linPar04.setVisibility(View.GONE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);

			course = getResources().getStringArray(
					R.array.FrontLoader1033_CycleOption_course);
			temp = getResources().getStringArray(
					R.array.FrontLoader1033_CycleOption_WashTemp);

			txtParName01.setText(getString(R.string.global_smartdiag_cycle_option_course));
			txtParName02.setText(getString(R.string.global_smartdiag_cycle_option_temp));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
				Log.i("SmartDiagnosis",
						"course[mDataList.parameters.get(1)] = "
								+ course[mDataList.parameters.get(1).intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
				Log.i("SmartDiagnosis",
						"course[mDataList.parameters.get(2)] = "
								+ temp[mDataList.parameters.get(2).intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			setPaddingChageBackground(linPar02,
					R.drawable.remote_option_list_bg_bot);

			break;

		// Any other product uses the 515 tables and slot layout.
		default:
			/**
			 * Other products: course, wash temperature, spin speed, cycle
			 * count and status.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);

			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);

			setPaddingChageBackground(linPar01,
					R.drawable.remote_option_list_bg_top);

			course = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Course);
			temp = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_WashTemp);
			spinSpeed = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Spin);
			cycleCount = getResources().getStringArray(
					R.array.KR_Appliance_CycleOption_cyclecount);

			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));

			try {
				TxtParValue01.setText(course[mDataList.parameters.get(1)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue01.setText("-");
			}

			try {
				TxtParValue02.setText(temp[mDataList.parameters.get(2)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue02.setText("-");
			}

			try {
				TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(9).intValue(), productNum);
				if ((DIAGNOSIS_STATE == 3)
						&& (tempRes != -1)) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				}

				if (tempRes == -1)
					throw new Exception();

				TxtParValue05.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue05.setText("-");
			}
			break;
		}
	}

	/**
	 * Builds the symptom data set for a product: an ApplianceSymtomData subclass filled with
	 * title, detail, cause, solution and etc arrays from resources. The 5xx numbers and the short
	 * numbers (8, 9, 10, 13, 14, 15, 18) map to shared sets, and 1011, 1031, 1033 and 1036 have
	 * their own. Anything else gets the 514 front-loader set, so the result is never null. Case
	 * 510 reads the static lancode, so onCreate must run first.
	 */
	public static ApplianceSymtomData setSymtomToProductType(
			final int productNum, final Context _context) {

		ApplianceSymtomData mAppliance;

		switch (productNum) {

		/******************************
		 * -- US Top Loader-- -----------
		 *****************************/

		case 508:
		case 8:
			mAppliance = new TopLoaderSymtomDataUS_8();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.US_Topload8_Daig2_Cause));

			mAppliance
					.setmSytomDetail(_context.getResources().getStringArray(
							R.array.US_Topload8_Daig2_Detail_Symptom));

			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.US_Topload8_Daig2_Solution));

			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Topload8_Daig2_Symptom_Title));

			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));

			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 513:
		case 13:
			mAppliance = new TopLoaderSymtomDataUS_13();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Topload13_Daig2_Cause));

			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Topload13_Daig2_Detail_Symptom));

			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Topload13_Daig2_Solution));

			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Topload13_Daig2_Symptom_Title));

			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));

			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 510:
		case 10:
			mAppliance = new TopLoaderSymtomDataKR_10();

			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.KR_Topload_Diag2_Cause));

			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.KR_Topload_Diag2_Detail_Symptom));

			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.KR_Topload_Diag2_Solution));

			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.KR_Topload_Diag2_Symptom_Title));

			// Only 510 switches its etc texts by language.
			if (lancode.equals("ko")) {
				mAppliance.setmEtc(_context.getResources().getStringArray(
						R.array.KR_FrontLoader515_Daig2_Etc));
			} else {
				mAppliance.setmEtc(_context.getResources().getStringArray(
						R.array.US_Appliance_Daig2_Etc));
			}

			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 520:
		case 515:
		case 15:
			mAppliance = new FrontLoaderSymtomData();
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_DetailSymptom_));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.KR_FrontLoader515_Daig2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Symtom_Title));
			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 525:
			mAppliance = new FrontLoaderSymtomDataKR_25();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.KR_FrontLoader525_Diag2_Cause));

			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.KR_FrontLoader525_Diag2_Detail_Symptom));

			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.KR_FrontLoader525_Diag2_Solution));

			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.KR_FrontLoader525_Diag2_Symptom_Title));

			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));

			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 514:
		case 14:
			mAppliance = new FrontLoaderSymtomDataUS();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.US_FrontLoader514_Daig2_Cause));

			mAppliance
					.setmSytomDetail(_context.getResources().getStringArray(
							R.array.US_FrontLoader514_Daig2_DetailSymptom));

			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.US_FrontLoader514_Daig2_Solution));

			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_Symtom_Title));

			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));

			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 517:
		case 511:
		case 527:
		case 526:
		case 524:
		case 521:
			mAppliance = new FrontLoaderSymtomDataUS_11();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Frontload11_Diag2_Cause));

			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Frontload11_Diag2_Detail_Symptom));

			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Frontload11_Diag2_Solution));

			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Frontload11_Diag2_Symptom_Title));

			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));

			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 518:
		case 509:
		case 9:
		case 18:
			mAppliance = new DryerSymtomData();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Dryer_Daig2_Cause));

			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Dryer_Daig2_Detail_Symptom));

			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Dryer_Daig2_Solution));

			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Dryer_Daig2_Symptom_Title));

			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));

			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));

			break;

		case 523:
		case 516:
			mAppliance = new DishWasherSymtomData_516();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.DishWasher516_Diag2_Cause));

			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.DishWasher516_Diag2_Detail_Symptom));

			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.DishWasher516_Diag2_Solution));

			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.DishWasher516_Diag2_Symptom_Title));

			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));

			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1033:
			Log.i("SmartDiagnosis", "setSymtomToProductType - 1033");
			mAppliance = new FrontLoaderSymptomData_33();
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.FrontLoader1033_Diag3_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.FrontLoader1033_Diag3_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.FrontLoader1033_Diag3_Cause));
			mAppliance.setmSytomSoultion(_context.getResources().getStringArray(
					R.array.FrontLoader1033_Diag3_Solution));
			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;
		case 1031:
			Log.i("SmartDiagnosis", "setSymtomToProductType - 1031");
			mAppliance = new TopLoaderSymtomData_1031();
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.TopLoader1031_Diag3_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.TopLoader1031_Diag3_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.TopLoader1031_Diag3_Cause));
			mAppliance.setmSytomSoultion(_context.getResources().getStringArray(
					R.array.TopLoader1031_Diag3_Solution));
			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;
		case 1036:
			Log.i("SmartDiagnosis", "setSymtomToProductType - 1036");
			mAppliance = new DishWasherSymtomData_1036();
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.DishWasher1036_Diag3_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.DishWasher1036_Diag3_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.DishWasher1036_Diag3_Cause));
			mAppliance.setmSytomSoultion(_context.getResources().getStringArray(
					R.array.DishWasher1036_Diag3_Solution));
			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;
		case 1011:
			Log.i("SmartDiagnosis", "setSymtomToProductType - 1011");
			mAppliance = new TopLoaderSymtomData_1011();
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.TopLoader1011_Diag3_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.TopLoader1011_Diag3_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.TopLoader1011_Diag3_Cause));
			mAppliance.setmSytomSoultion(_context.getResources().getStringArray(
					R.array.TopLoader1011_Diag3_Solution));
			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;
		default:

			mAppliance = new FrontLoaderSymtomDataUS();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.US_FrontLoader514_Daig2_Cause));

			mAppliance
					.setmSytomDetail(_context.getResources().getStringArray(
							R.array.US_FrontLoader514_Daig2_DetailSymptom));

			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.US_FrontLoader514_Daig2_Solution));

			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_Symtom_Title));

			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));

			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;
		}

		return mAppliance;
	}

	private AlertDialog mAlertDlg = null;

	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	void ShowAlertDlg(AlertDialog.Builder adb) {
		// A dialog still held, even one already closed with Back, is dismissed before the new one
		// is shown.
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	/**
	 * Reads named parameters from a frame into fixed slots of parameterName through SDSPlusCoreWM.
	 * A 6- or 9-byte frame fills the cycle-option slots (1 to 5, slot 6 for dryers). Any other
	 * length, such as the 60-byte row of a Wi-Fi reply, fills only the status slot (9, 10 or 11).
	 * parameterName needs at least 12 slots; the callers pass 100.
	 */
	public static void getParamaterProduct(byte[] alldata, int productNum,
			int[] parameterName) {
		switch (productNum) {
		case 508:
		case 513:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Wash_Rinse_Temperature");
				parameterName[3] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Spin_Speed");
				parameterName[4] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Operation_Counter");
			} else {
				parameterName[9] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		case 510:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Wash_Rinse_Temperature");
				parameterName[3] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Spin_Time");
				parameterName[4] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Operation_Counter");
			} else {
				parameterName[9] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		case 511:
		case 514:
		case 515:
		case 520:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Wash_Temperature");
				parameterName[3] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Spin_Speed");
				parameterName[4] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Operation_Counter");
			} else {
				parameterName[9] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		case 509:
		case 518:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Dryer Level");
				parameterName[3] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Temp.Control");
				parameterName[6] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Operation_Counter");
			} else {
				parameterName[11] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		case 516:
		case 523:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Option_Half");
				parameterName[3] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Operation_Counter");
			} else {
				parameterName[9] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		case 517:
		case 524:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Wash_Temperature");
				parameterName[3] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Spin_Speed");
				parameterName[5] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Operation_Counter");
			} else {
				parameterName[9] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		case 521:
		case 526:
		case 527:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Wash_Temperature");
				parameterName[3] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Spin_Speed");
				parameterName[5] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Operation_Counter");
			} else {
				parameterName[9] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		case 525:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Wash_Rinse_Temperature");
				parameterName[3] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Spin_Speed");
				parameterName[4] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Rinse_counter");
				parameterName[5] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Operation_Counter");
			} else {
				parameterName[10] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		case 1011:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Wash_Rinse_Temperature");
				parameterName[3] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Spin_Speed");
				parameterName[4] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Operation_Counter");
			} else {
				parameterName[11] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		case 1031:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Op Wash Temp");
			} else {
				parameterName[11] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		case 1033:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Op Wash Temp");
			} else {
				parameterName[11] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		default:
			if (alldata.length == 6 || alldata.length == 9) {
				parameterName[1] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Course");
				parameterName[2] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Wash_Rinse_Temperature");
				parameterName[3] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Spin_Speed");
				parameterName[4] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Operation_Counter");
			} else {
				parameterName[9] = SDSPlusCoreWM.GetParameterWm(alldata,
						alldata.length, "Status_Info");
			}
			break;
		}
	}
	/**
	 * Native decoder for state-1 data: it fills ten symptom codes and ten parameters. Callers
	 * treat -1 as failure, and the Wi-Fi path uses any other return value as the appliance option.
	 */
	public static native int getResultNum(int[] rawData,
			int[] contentsNumbers, int[] parameters);
	/**
	 * Decodes the recorded signal, runs the diagnosis and reports the
	 * result to mHandler.
	 */

	private class DiagnosisAnlyThread extends Thread {
		/**
		 * Sent to mHandler, where 2 ends the run, 3 shows the retry popup, 4 shows the selection
		 * failure and 5 sets the analyzing title.
		 */
		private static final int MSG_DIAGNOSIS = 2;
		private static final int MSG_ERR_AUDIBLE = 3;
		private static final int MSG_ERR_WIFI = 4;
		private static final int MSG_PREPARE_WIFI = 5;

		public void run() {

			int[] ret4p = new int[10];
			int[] param = new int[10];

			int[] preRawData = new int[60];
			Message msg;

			// Step 1 gets the 60 raw values. Demo mode skips the native call after a one-second
			// pause. -1 and -2 end the run with the audible or Wi-Fi error message.
			try {
				int ret1 = 0;
				if (optDemo) {
					ret1 = 0;
					Thread.sleep(1000);
				} else {
					msg = new Message();
					msg.what = MSG_PREPARE_WIFI;
					mHandler.sendMessage(msg);
					Log.e("ret1 pre", Integer.toString(curOption));

					Log.e("curOption", Integer.toString(curOption));

					ret1 = getRawDataByAudible(dataBufferOrgin, preRawData);

					Log.e("curOption", Integer.toString(curOption));

					Log.e("ret1 post", Integer.toString(curOption));
					mLogString = "";
					mret1 = Integer.toString(ret1);
					int i;
					for (i = 0; i < 60; i++) {
						mLogString += Integer.toString(preRawData[i], 16) + ", ";
						Log.e("rawData[" + Integer.toString(i) + "]",
								Integer.toString(preRawData[i]));
					}

				}

				Log.e("ret1", Integer.toString(ret1));
				if (ret1 == -1) {
					msg = new Message();
					msg.what = MSG_ERR_AUDIBLE;
					mTickThreadRun = false;
					mHandler.sendMessage(msg);
					return;
				} else if (ret1 == -2) {
					msg = new Message();
					msg.what = MSG_ERR_WIFI;
					mTickThreadRun = false;
					mHandler.sendMessage(msg);
					return;
				} else {
					Log.e("SmartDiagnosis", "Step1 ret " + ret1);
				}
			} catch (Exception e) {
				// In demo mode an exception here is only logged, and the thread goes on to step 4.
				Log.e("SmartDiagnosis", "Error Step1 ", e);
				if (optDemo == false) {
					msg = new Message();
					msg.what = MSG_ERR_AUDIBLE;
					mTickThreadRun = false;
					mHandler.sendMessage(msg);
					return;
				}
			}

			/* step4 진단정보가 출력 됩니다. */
			msg = new Message();
			// Step 4 is skipped entirely once PopupThreadStop has set bThreadStop, and no message
			// is sent then.
			if (!bThreadStop) {
				try {
					if (optDemo) {
						Thread.sleep(1000);
						// Demo results are fixed per curOption (5, the dryer option 2, and 3).
						// Other options send all-zero codes.
						if (curOption == 5) {
							ret4p[0] = 9;
							ret4p[1] = 36;
							ret4p[2] = 36;
							ret4p[3] = 36;
							ret4p[4] = 36;
							ret4p[5] = 0;
							ret4p[6] = 0;
							ret4p[7] = 0;
							ret4p[8] = 0;
							ret4p[9] = 0;
							param[0] = 1;
							param[1] = 1;
							param[2] = 1;
							param[3] = 1;
							param[4] = 1;
							param[5] = 1;
							param[6] = 1;
							param[7] = 1;
							param[8] = 1;
							param[9] = 1;
						}
						if (curOption == OPTION_DRYER) {
							ret4p[0] = 1;
							ret4p[1] = 2;
							ret4p[2] = 3;
							ret4p[3] = 4;
							ret4p[4] = 5;
							ret4p[5] = 6;

							param[0] = 1;
							param[1] = 1;
							param[2] = 1;
							param[3] = 1;
							param[4] = 1;
							param[5] = 1;
							param[6] = 1;

						}
						if (curOption == 3) {
							ret4p[0] = 1;
							ret4p[1] = 2;
							ret4p[2] = 3;
							ret4p[3] = 4;
							ret4p[4] = 5;
							ret4p[5] = 6;

							param[0] = 1;
							param[1] = 1;
							param[2] = 1;
							param[3] = 1;
							param[4] = 1;
							param[5] = 1;
							param[6] = 1;
						}

						mDataList.SetData(ret4p, param);

						msg = new Message();
						msg.what = MSG_DIAGNOSIS;
						msg.arg1 = 0;
						mHandler.sendMessage(msg);

						return;
					} else {
						Log.e("curOption", Integer.toString(curOption));
						int res = getResultNum(preRawData, ret4p, param);// Step4
						Log.e("ret4 ", Integer.toString(res));
						if (res == -1) {
							msg = new Message();
							msg.what = MSG_ERR_AUDIBLE;
							mTickThreadRun = false;
							mHandler.sendMessage(msg);
							return;
						}

						mLogString = "";

						for (int i01 = 0; i01 < 10; i01++) {
							Log.e("contentsNumbers[" + Integer.toString(i01)
									+ "]", Integer.toString(ret4p[i01]));
						}
						for (int i02 = 0; i02 < 60; i02++) {
							Log.e("rawData[" + Integer.toString(i02) + "]",
									Integer.toString(preRawData[i02], 16));
							mLogString += Integer.toString(preRawData[i02], 16)
									+ ", ";
						}
					}
					Log.e("ret4 post", Integer.toString(curOption));
					for (int i = 0; i < 10; i++) {
						Log.e("ret4 ", "[" + i + "] " + ret4p[i] + " "
								+ param[i]);
					}

					{
						// Success only when all ten codes are 0; the result is then stored and
						// arg1 0 is sent.
						msg.arg1 = 0;
						for (int i = 0; i < 10; i++) {

							if (ret4p[i] != 0) {
								msg.arg1 = -1;
								break;
							}
						}
						if (msg.arg1 == 0) {
							mDataList.SetData(ret4p, param);

							msg = new Message();
							msg.what = MSG_DIAGNOSIS;
							msg.arg1 = 0;
							mHandler.sendMessage(msg);

							return;
						}
					}
				} catch (Exception e2) {
					Log.e("SmartDiagnosis", "Error Step4 ", e2);
					if (optDemo == false) {
						Message errMsg = new Message();
						errMsg.what = MSG_ERR_AUDIBLE;
						mTickThreadRun = false;
						mHandler.sendMessage(errMsg);
						mDataList.SetData(ret4p, param);
					}
					return;
				}

				{
					try {
						// Writes the ten codes and parameters as tab-separated rows to
						// DiagnoseResult.txt on external storage. An IOException is only logged,
						// and the run continues.
						File path = Environment.getExternalStorageDirectory();
						String strfile = path.getAbsolutePath()
								+ "/DiagnoseResult.txt";
						FileWriter fw = new FileWriter(strfile);
						try (BufferedWriter bw = new BufferedWriter(fw)) {
							bw.write("Index\tContentsNumbers\tParameters\n");
							for (int i = 0; i < 10; i++) {
								bw.write(i + "\t" + ret4p[i] + "\t" + param[i]+"\n");
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						Log.e("filePrintException", "line : 2052 ");
					}
				}
				// Same service-call rule as message 255: optCallSvc survives only if every nonzero
				// code is 1000; otherwise every 1000 becomes 0.
				if (msg.arg1 == -1) {
					optCallSvc = true;
					for (int i = 0; i < 10; i++) {
						if ((ret4p[i] != 0) && (ret4p[i] != 1000)) {
							msg.arg1 = -1;
							optCallSvc = false;
							break;
						}
					}

					if (optCallSvc == false) {
						for (int i = 0; i < 10; i++) {
							if (ret4p[i] == 1000) {
								ret4p[i] = 0;
							}
						}
					} else {
						optCallSvc = true;
					}
				}

				mDataList.SetData(ret4p, param);

				msg = new Message();
				msg.what = MSG_DIAGNOSIS;
				msg.arg1 = -1;
				mHandler.sendMessage(msg);

				Log.e("SmartDiagnosis", "DiagThread End");
			}
		}
	}

	/**
	 * setBackgroundResource can replace a view's padding with the drawable's own padding, so the
	 * four values are saved first and put back afterwards.
	 */
	public void setPaddingChageBackground(LinearLayout ll, int res){
		int tempPaddingLeft =0;
		int tempPaddingRight =0;
		int tempPaddingTop =0;
		int tempPaddingBottom =0;
		tempPaddingLeft = ll.getPaddingLeft();
		tempPaddingRight = ll.getPaddingRight();
		tempPaddingTop = ll.getPaddingTop();
		tempPaddingBottom = ll.getPaddingBottom();
		ll.setBackgroundResource(res);
		ll.setPadding(tempPaddingLeft, tempPaddingTop, tempPaddingRight, tempPaddingBottom);
	}


	/**
	 * Native entry points resolved from the library loaded in the static block.
	 */
	public native int detectPreamble(short[] bodyData, int bodySize);

	public native int detectPreambleWifi(int[] detectionSize);

	public native int getRawDataByWifi(int[] rawData);

	public native int getRawDataByAudible(short[] dataBufferOrgin,
			int[] preRawData);

	public native int extractFrameData();

	public native int decodeFrameData();

	public native int diagnoseContents(int[] fin_nres, int[] res_parameters);

    /**
     * List adapter over mListNames, read live on every call. Rows are numbered from 1, and a row
     * view passed back by the list is reused.
     */
    private class MyAdapter extends BaseAdapter
    {
        private LayoutInflater mInflater;
        private int _layout;

        public MyAdapter( Context context, int layout )
        {
            mInflater = LayoutInflater.from( context );
            _layout = layout;
        }

        public int getCount( )
        {
            return mListNames.size( );
        }

        public String getItem( int position )
        {
            return mListNames.get( position );
        }

        public long getItemId( int position )
        {
            return position;
        }

        public View getView( int pos, View convertView, ViewGroup parent )
        {
            if (convertView == null)
	            convertView = mInflater.inflate( _layout, parent, false );
            View v = convertView;

            TextView mText = (TextView) convertView.findViewById( R.id.Message );

            TextView mNumb = (TextView) convertView.findViewById( R.id.message_number );
            mNumb.setText( Integer.toString( pos + 1 ) + "." );

            mText.setText( getItem( pos ) );

            return v;
        }
    }

    // Log In Thread //
    class LoginThread extends Thread
    {
        /**
         * Logs in with the ID and password fields. The password is Base64-encoded, dmLogIn3 is
         * called with Y, and the first entity's return code is read. A successful login without
         * any device of type 201 or 202 is rewritten to 0101. Each return code then maps to one
         * mHandler message, and a thrown exception becomes NETWORK_ERROR.
         */
        public void run( )
        {
            mLoginID = mEditID.getText( ).toString( );
            mLoginPasswd = mEditPassword.getText( ).toString( );
            str = Md5Encrypt.base64Encoding( mLoginPasswd.getBytes( ) );

            try
            {
                // SERVER URL
                mService.setLocalURL( CRegion.getServerURL( ) );

                mEntityList = mService.dmLogIn3( mLoginID, str, "Y" );

                mEntity = mEntityList.get(0);
                mReturnCd = mEntity.getReturnCd();

            }
            catch ( Exception e )
            {
                System.err.println( e );
                Log.e("Tamsin", "Login Network Error");
                Log.e("Tamsin", e.toString());

                Message msg = new Message( );
                msg.what = NETWORK_ERROR;
                mHandler.sendMessage(msg);

                return;
            }

            Log.e("SmartDiagnosis", "Return Code  : " +  mReturnCd);

            boolean fHaveWasher = true;
            int size, i;

            if(mReturnCd.equals("0000"))
            {
            	size = mEntityList.size();

            	// Example: types {301, 202}. The first entry sets the flag false; the second sets
            	// it true and stops the loop.
            	for(i=0; i<size; i++)
            	{
            		String strDeviceType = mEntityList.get(i).getDeviceType();
            		if( strDeviceType.equals("201") || strDeviceType.equals("202") )
            		{
            			fHaveWasher = true;
            			break;
            			// have a washer or dryer
            		}
            		fHaveWasher = false;
            		// can't find a washer or a dryer
            	}
            }
            if(fHaveWasher == false)
			{
				Log.d( "DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
				mReturnCd = "0101";
			}

            // map the server return code to a handler message
            if( "0002".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = ID_PASSWORD_NOTHING;
                mHandler.sendMessage(msg);
            }
            else if( "0004".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = SECOND_LOGIN;
                mHandler.sendMessage(msg);
            }
            else if( "0201".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = ID_FAIL;
                mHandler.sendMessage(msg);
            }
            else if( "0202".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = PASSWORD_FAIL;
                mHandler.sendMessage(msg);
            }
            else if( "0101".equals( mReturnCd ) )
            {
                if( "201".equals( mModelType ) )
                    mNotHaveDeviceStatus = 1;

                Message msg = new Message( );
                msg.what = NOT_HAVE_DEVICE;
                mHandler.sendMessage(msg);

            }
            else if( "0106".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = DEVICE_NOT_CONNECT;
                mHandler.sendMessage(msg);
            }
            else if( "0000".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = HANDLER_LOGIN_SUCCESS;
                mHandler.sendMessage(msg);
            }
            else if( "0208".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = HANDLER_LOGIN_ADMIT;
                mHandler.sendMessage(msg);
            }
            else
            {
                Message msg = new Message( );
                msg.what = UNKNOWN_ERROR;
                mHandler.sendMessage(msg);
            }

            // This Thread was created without a Runnable, so Thread.run returns without further
            // work.
            super.run( );
        }
    }

    // Log In Thread (re-login) //
    class SecondLoginThread extends Thread
    {
        /**
         * Same flow as LoginThread, used after the duplicate-login notice. Its exception path
         * posts NETWORK_ERROR without printing the exception.
         */
        public void run( )
        {
            mLoginID = mEditID.getText( ).toString( );
            mLoginPasswd = mEditPassword.getText( ).toString( );
            str = Md5Encrypt.base64Encoding( mLoginPasswd.getBytes( ) );

            try
            {
                mService.setLocalURL( CRegion.getServerURL( ) );
                mEntityList = mService.dmLogIn3( mLoginID, str, "Y" );
                mEntity = mEntityList.get(0);
                mReturnCd = mEntity.getReturnCd();

            }
            catch ( Exception e )
            {
                Log.e("Tamsin", "Login Network Error");

	            Message msg = new Message( );
                msg.what = NETWORK_ERROR;
                mHandler.sendMessage(msg);

                return;
            }

            Log.e("SmartDiagnosis", "Return Code  : " +  mReturnCd);

            boolean fHaveWasher = true;
            int size, i;

            if(mReturnCd.equals("0000"))
            {
            	size = mEntityList.size();

            	for(i=0; i<size; i++)
            	{
            		String strDeviceType = mEntityList.get(i).getDeviceType();
            		if( strDeviceType.equals("201") || strDeviceType.equals("202") )
            		{
            			fHaveWasher = true;
            			break;
            			// have a washer or dryer
            		}
            		fHaveWasher = false;
            		// can't find a washer or a dryer
            	}
            }
            if(fHaveWasher == false)
			{
				Log.d( "DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
				mReturnCd = "0101";
			}

            // map the server return code to a handler message
            if( "0002".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = ID_PASSWORD_NOTHING;
                mHandler.sendMessage(msg);
            }
            else if( "0004".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = SECOND_LOGIN;
                mHandler.sendMessage(msg);
            }
            else if( "0201".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = ID_FAIL;
                mHandler.sendMessage(msg);
            }
            else if( "0202".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = PASSWORD_FAIL;
                mHandler.sendMessage(msg);
            }
            else if( "0101".equals( mReturnCd ) )
            {
                if( "201".equals( mModelType ) )
	                mNotHaveDeviceStatus = 1;

	            Message msg = new Message( );
                msg.what = NOT_HAVE_DEVICE;
                mHandler.sendMessage(msg);

            }
            else if( "0106".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = DEVICE_NOT_CONNECT;
                mHandler.sendMessage(msg);
            }
            else if( "0000".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = HANDLER_LOGIN_SUCCESS;
                mHandler.sendMessage(msg);
            }
            else if( "0208".equals( mReturnCd ) )
            {
                Message msg = new Message( );
                msg.what = HANDLER_LOGIN_ADMIT;
                mHandler.sendMessage(msg);
            }
            else
            {
                Message msg = new Message( );
                msg.what = UNKNOWN_ERROR;
                mHandler.sendMessage(msg);
            }

            super.run( );
        }
    }

    class TouchListenerClass implements View.OnTouchListener
    {
        /**
         * On ACTION_UP the horizontal distance since ACTION_DOWN goes to RecordSwitchView.
         * Returning false leaves the event to the scroll view, so scrolling still works.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
	    			
			if(event.getAction()==MotionEvent.ACTION_DOWN)
			{		 
				mDownX = (int)event.getRawX();
				mDownY = (int)event.getRawY();
				Log.e("TouchEvent", "down");
			}
	 
			if(event.getAction() == MotionEvent.ACTION_UP) 
			{
				mUpX = (int)event.getRawX();
				mUpY = (int)event.getRawY();
	 
				RecordSwitchView(mUpX -mDownX);				
				
				Log.e("TouchEvent", "up");
			}
			
			if(event.getAction() == MotionEvent.ACTION_MOVE)
			{
				mUpX = (int)event.getRawX();
				mUpY = (int)event.getRawY();
				
				Log.e("TouchEvent", "ACTION_MOVE");
			}
			
        	return false;
        }
    }

    class WifiDiagnosisThread extends Thread
    {
        /**
         * Clears the ten code and parameter slots, then opens the inherited socket, starts its
         * thread and requests a real-time diagnosis. Any exception becomes WIFI_DIAGNOSIS_FAIL.
         */
        public void run( )
        {
	        Log.e("WifiDiagnosisThread", "Start");

            try
            {
              mDiagnosisResult = null;

              // clear Data
              for(int i=0; i<10; i++)
              {
                contentsNumbers[i] = 0;
                parameters[i] = 0;
              }

              soketConnect();
              threadStart();
              startDiagnosisRT();

            }
            catch( Exception e )
            {
                Log.e("Exception : WifiDiagnosisThread", e.toString());

                Message msg = new Message( );
                msg.what = WIFI_DIAGNOSIS_FAIL;
                mHandler.sendMessage(msg);
            }
        }
    }
}
