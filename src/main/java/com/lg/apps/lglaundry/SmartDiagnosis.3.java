package com.lg.apps.lglaundry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.lg.apps.lglaundry.dm.DmService;
import com.lg.apps.lglaundry.dm.DmXmlParser;
import com.lg.apps.lglaundry.dm.Md5Encrypt;
import com.lg.apps.lglaundry.nfc.DiagResultData;
import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;
import com.lg.apps.lglaundrydiagnosis.global.CountryData;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;
import com.lg.apps.lglaundrydiagnosis.global.SmartDiagnosisSetting;
import com.lg.apps.lglaundrydiagnosis.global.WaveformView;
import com.lge.android.smartdiagnosis.core.Demodulator;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {

	private WaveformView waveformView_new;
	private Handler handler;
	private GraphThread graphThread;

	ViewGroup mMainFrame;
	CountryData product_select;

	static String lancode;
	Locale locale;

	public static String getLanCode() {
		return SmartDiagnosis.lancode;
	}

	private List<String> mListNames = new ArrayList<String>();

	boolean mServerPageViewStatus;
	private SharedPreferences.Editor editor;
	private SharedPreferences.Editor editor_country;
	private SharedPreferences push_settings;
	String regPopupStatus;

	int mTempview;
	int mSelectedPos;
	int mGuidePage;

	TouchListenerClass TouchListener;

	private GestureDetector gd;

	Handler mHandler;

	String[] mCICnumberForView;

	private DiagnosisAnlyThread mDiagnosisAnlyThread;

	DiagResultData mDataList;

	Button mBtnRecCancel1;
	ImageView mBtnRecCancel2;

	ViewGroup mviewsoundpro;
	FrameLayout progress_image;

	TextView mtxtMin1;
	TextView mtxtSec1;

	TextView mtxtMin2;
	TextView mtxtSec2;

	int mTickSec;
	String[] mWW_FrontWasherGuideTitle1;
	String[] mWW_FrontWasherGuideTitle2;
	String[] mWW_TopWasherGuideTitle1;
	String[] mWW_TopWasherGuideTitle2;
	String[] mWW_DryerGuideTitle1;
	String[] mWW_DryerGuideTitle2;
	String[] mWW_DishGuideTitle1;
	String[] mWW_DishGuideTitle2;

	String[] mKR_WasherGuideTitle1;
	String[] mKR_WasherGuideTitle2;
	String[] mKR_StylerGuideTitle1;
	String[] mKR_StylerGuideTitle2;
	String[] mKR_StylerGuideTitle2_newstyler;
	String[] mKR_WasherGuideTitle2_newfl;
	String[] mKR_WasherGuideTitle2_newtl;

	TextView mTextGuideTitle1;
	TextView mTextGuideTitle2;

	TextView mTextViewOpt;

	ListView mList;
	MyAdapter mListAdapter;

	ImageView mGuideImage;
	TextView mTextGuide;

	private SharedPreferences settings;
	private SharedPreferences settings_country;

	int[] contentsNumbers;

	private int DIAGNOSIS_STATE;
	CheckBox mAutologinCheckBox;
	Md5Encrypt mEncrypt;
	DmService mService;
	DmXmlParser dxp;

	boolean mStopStatus;
	boolean mDontLogout;

	Display defaultDisplay;

	private ApplianceSymtomData mAppliance;

	ViewGroup laundry_cycle;
	ViewGroup mMainView_err;
	ViewGroup mMainView0;
	ViewGroup mMainView1;
	ViewGroup mMainView10;
	ViewGroup mMainView2;
	ViewGroup mMainView4;
	ViewGroup mMainView12;

	View.OnClickListener BtnSendCICEventListener;
	View.OnClickListener StartModeSelect;
	View.OnClickListener OptionSelect;
	View.OnClickListener BarSelection;

	// Redraws the waveform from the demodulator preview buffer every 100 ms
	private class GraphThread implements Runnable {
		/**
		 * Holds 250 samples and is reused on every tick. clear() only resets the position, so any
		 * slot the copy does not overwrite keeps its value from the previous frame.
		 */
		IntBuffer previewBuf = IntBuffer.allocate(250);

		@Override
		public void run() {
			try {
				// When the waveform view is null, drawing is skipped but the runnable still
				// reposts itself.
				if (waveformView_new != null) {
					previewBuf.clear();
					// array() hands over the buffer's backing array, so the demodulator writes
					// straight into previewBuf and setData receives that same array.
					Demodulator.diag_CopyPreviewBuffer(previewBuf.array());
					waveformView_new.setData(previewBuf.array());
					waveformView_new.invalidate();
				}
				// Reposting itself is what keeps the redraw going every 100 ms. An exception
				// thrown earlier in run() skips this line, and the loop then stops until the
				// runnable is posted again.
				handler.postDelayed(this, 100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Diagnosis OnCreate", "Diagnosis OnCreate()");
		// StrictMode exists from API 9 on. permitAll lets this thread do disk and network work
		// without policy violations.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Locale setting

		locale = getBaseContext().getResources().getConfiguration().locale;
		// Static, so getLanCode() returns the language of the most recently created instance.
		lancode = locale.getLanguage();

		mService = new DmService();
		mEncrypt = new Md5Encrypt();
		dxp = new DmXmlParser();
		mDiagnosisAnlyThread = new DiagnosisAnlyThread();

		// For Graph
		handler = new Handler();
		graphThread = new GraphThread();

		setContentView(R.layout.smartdiagnosis);

		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		defaultDisplay = wm.getDefaultDisplay();
		LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Each screen is inflated once with no parent and is not attached. The root layout_
		// attributes of these layouts are therefore not applied at inflation.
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
		// The same layout as mMainView10 is inflated a second time. The result is a separate view
		// tree, so its title buttons get their listeners separately.
		laundry_cycle = (ViewGroup) mLayoutInflater.inflate(R.layout.laundry_cycle, null, false);
		mMainView12 = (ViewGroup) mLayoutInflater.inflate(R.layout.smartdiagnosis_loading, null, false);

		// Each call registers whatever the listener field holds at this moment. Assigning the
		// field later does not change what these buttons already hold.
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

		// Falls back to "Socket" when no value has been stored.
		regPopupStatus = settings.getString("regPopupStatus", "Socket");
		push_settings = getSharedPreferences("LaundryPushSettings",
				Context.MODE_PRIVATE);
		push_settings = getSharedPreferences("LaundryPushSettings",
				Context.MODE_PRIVATE);
		if (push_settings.getBoolean("DeiviceID", false) == true) {
			mAutologinCheckBox.setVisibility(View.VISIBLE);
		}

		// This and the ButtonCancel handler below do the same work. They re-enable next and
		// previous before stopping the popup thread and switching to view 1.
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

		// The first guide page starts without a previous button.
		mMainView2.findViewById(R.id.previous).setVisibility(View.GONE);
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
						// The check reads mGuidePage before previous_record is called. With
						// mGuidePage at 2 or lower, the button is hidden before that call.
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

		ScrollView mScrollView = (ScrollView) mMainView2
				.findViewById(R.id.scrollView1);
		// Registers the TouchListener field as it stands at this point.
		mScrollView.setOnTouchListener(TouchListener);
		gd = new GestureDetector(this);

		mMainView4.findViewById(R.id.btnCycleView).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Records 4, the number of the view this button sits on, before switching
						// to view 10.
						mTempview = 4;
						SwitchView(10);
					}

				});


		// While this activity is in front, the volume keys adjust the music stream.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		mActivityHandler =  mHandler;

		mList = (ListView) mMainView_err.findViewById(R.id.List);
		mListAdapter = new MyAdapter(this, R.layout.diagnosis_list_item);
		mList.setAdapter(mListAdapter);
		mListNames.clear();

		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				Log.e("SmartDiagnosis", "ItemSelect pos  : " + pos);
				// pos indexes mDataList.contentsNumbers directly, so that list must line up with
				// the adapter rows.
				mSelectedPos = pos;
				Log.i("SmartDiagnosis", "mSelectedPos >>> " + mSelectedPos);

				// In state 1 the text comes from setListText and setSymptomText. Otherwise it
				// comes from the mAppliance index lookup.
				if (DIAGNOSIS_STATE == 1) {
					((TextView) mMainView4.findViewById(R.id.txtproblem))
							.setText(setListText(mDataList.contentsNumbers.get(pos)));
					setSymptomText(mDataList.contentsNumbers.get(pos));
				} else {
					// Index values -1 and 1000 take their title from getEtcTitleString; every
					// other index uses getSytomTtile.
					if ((mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == -1) || (mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == 1000)) {
						((TextView) mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getEtcTitleString(mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
					} else {
						((TextView) mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
					}
					setSymptomText2(mDataList.contentsNumbers.get(pos));
				}

			}

		});

		SwitchView(0);

		product_select = CountryData.getInstance();
		// Stores -1 when no country has been saved yet.
		product_select.setCountry(settings_country.getInt("country", -1));

		mCICnumberForView = getResources().getStringArray(product_select.getArraysetTextCIC());

		Locale lc = getResources().getConfiguration().locale;
		// This local String hides the Locale field of the same name for the rest of onCreate.
		String locale = lc.getLanguage();

		Log.i("SmartDiagnosis", " locale = " + locale);

		// "novalue" means no language has been stored yet. The current language is saved, and the
		// support popup is shown only if the language is unsupported.
		if (settings_country.getString("locale", "novalue").equalsIgnoreCase("novalue")) {
			editor_country.putString("locale", locale);
			// The language is saved before the support check, so the popup appears at most once
			// for a given language.
			editor_country.commit();

			if (isSupportLanguage(locale)) {
				Log.i("SmartDiagnosis", " 2-1-1.지원하는 언어일 경우 " + locale);
			} else {
				// Posted rather than called directly, so the popup runs on a later turn of the
				// message loop instead of inside onCreate.
				mMainView0.post(new Runnable() {
					@Override
					public void run() {
						showSupportPopup();
					}
				});
			}

		} else {
			// Compared ignoring case. When the language matches the stored one, nothing is saved
			// and no popup is shown.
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

}
