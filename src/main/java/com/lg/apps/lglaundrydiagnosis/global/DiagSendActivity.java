/*
 * Collects a mobile number and policy consent for diagnosis bytes handed over in the launching
 * intent, then sends them through DmService on a background thread. On OK, onClick runs its checks
 * in a fixed order. It sets the shared fields result and err_text, and showAlertDlgForResult reads
 * both to dial a support number, open the policy screen, finish, or show a message dialog. The
 * background task writes the same two fields in onPostExecute and calls showAlertDlgForResult
 * again, so both paths end there. The policy button must be pressed before OK can pass its first
 * check.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.dm.DmEntity;
import com.lg.apps.lglaundry.dm.DmService;

import java.util.List;

public class DiagSendActivity extends Activity implements View.OnClickListener {

	CheckBox CheckBox_policyAgree; 
	EditText EditText_moblieNumber;
	Button Button_Ok;
	Button Button_Cancel;
	Button Button_Showpolicy;
	
	/**
	 * Set to true only by the policy button, and cleared again by init.
	 */
	boolean isShowPolicy;
	/**
	 * Last outcome, one of the RESULT_ constants; showAlertDlgForResult branches on it.
	 */
	int result;
	/**
	 * String resource id shown in the error dialog; stays -1 until a check or the send fails.
	 */
	int err_text;
	String moblieNumber, cic_number;

	String mDiagData;	
	String mModelName;
	DmService mDmService;	
	String[] mCIC_numberArr;
	String[] mCountryCode;
	CountryData mCountry;
	/**
	 * Index into both mCIC_numberArr and mCountryCode, taken from CountryData in onCreate.
	 */
	int mCIC_Country = -1;
	

	/**
	 * The dialog currently held by ShowAlertDlg, or null when none is held.
	 */
	private AlertDialog mAlertDlg = null;
	
	// 결과 코드
	public final static int RESULT_OK = 10;
	public final static int RESULT_SHOW_POLICY = 20;
	public final static int RESULT_CANCEL = 0;
	public final static int RESULT_ERR_NO_READ_POLICY = 11;
	public final static int RESULT_ERR_MOBILE_EMPTY = 12;
	public final static int RESULT_ERR_NO_AGREE = 13;
	public final static int RESULT_ERR_NO_NETWORK = 14;
	public final static int RESULT_ERR_DIAG_DATA_EMPTY = 15;
	public final static int RESULT_ERR_NO_ONLY_NUMBER = 17;
	/**
	 * Covers a non-success return code and any exception while reading the server reply.
	 */
	public final static int RESULT_ERR_ETC = 99;
		
	private Button mbtnTitleHome = null;
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diag_send_data_activity);

		CheckBox_policyAgree = (CheckBox) findViewById(R.id.diagSendPopup_policycheckBox);
		EditText_moblieNumber = (EditText) findViewById(R.id.diagSendPopup_mobileExmpleEditText);
		Button_Ok = (Button) findViewById(R.id.diagSendPopupbtn_ok);
		Button_Showpolicy = (Button) findViewById(R.id.diagSendPopup_policy_btn);
		Button_Cancel = (Button) findViewById(R.id.diagSendPopupbtn_cancel);		
		
		mDmService = new DmService();
		mCountry = CountryData.getInstance();
		mCIC_Country = mCountry.getCountry();
		
		//버튼에 Listener 설정
		Button_Ok.setOnClickListener(this);
		Button_Cancel.setOnClickListener(this);
		Button_Showpolicy.setOnClickListener(this);

		
		isShowPolicy = false;
		err_text = -1;
		
		Intent intent = getIntent();		
		// The extras must carry "diag_result_data"; the model arrives as an int and is kept as its
		// decimal text for sending.
		byte[] diagResult = intent.getExtras().getByteArray("diag_result_data");		
		mModelName = String.valueOf(intent.getExtras().getInt("diag_result_model"));
		
		mCountryCode = getResources().getStringArray(R.array.iso_code);		
		mCIC_numberArr = getResources().getStringArray(R.array.CIC_Center_Number);		
		// Converted once here; OK later only checks that this text is non-empty.
		mDiagData = changeDiagDataToString(diagResult);		

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(),
						SmartDiagnosis.class);
				// CLEAR_TOP returns to an existing SmartDiagnosis and drops the activities above
				// it, and this one then finishes.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				DiagSendActivity.this.startActivity(intent);
				
				
				DiagSendActivity.this.finish();
			}
			
		});
	}

	/**
	 * Turns each byte into two lowercase hex digits joined by commas, so {5, -1, 16} gives
	 * "05,ff,10". An empty array yields "", which later fails the empty-data check on OK.
	 */
	public String changeDiagDataToString(byte[] diagData) {
		String diagDataString = "";		
		
		for(int i = 0; i < diagData.length; i++) {			
			// Adding 256 reads the byte as unsigned, so -1 becomes 255 and prints as "ff".
			if(diagData[i] < 0){
				diagDataString += Integer.toString(diagData[i] + 256, 16) + ",";				
			} else if (diagData[i] <= 0x0f) {
				// Zero-padding keeps values 0 to 15 at two digits, so 5 becomes "05".
				diagDataString += "0" + Integer.toString(diagData[i], 16) + ",";					
			} else {
				diagDataString += Integer.toString(diagData[i], 16) + ",";
			}
		}
		
		// 마지막 구분자(,) 제거
		if (diagDataString.length() > 0) {
			// Drops the comma added after the last byte.
			diagDataString = String.copyValueOf(diagDataString.toCharArray(), 0, diagDataString.length() - 1);		
		}
		
		DebugLog.logD("changeDiagDataToString() Send Data : ",	diagDataString);

		return diagDataString;
	}
	
	/**
	 * 마지막 처리 결과 코드를 반환한다. 
	 * 
	 * @return result
	 */
	public int getResult() {
		return result;
	}
	
	public int getErrText() {
		return err_text;
	}
	
	/**
	 * 개인 정보 정책 동의 체크박스가 선택되어 있으면 true
	 * 
	 * @return 체크 여부
	 */
	public boolean isPolicyAgreeCheckBox() {
		return CheckBox_policyAgree.isChecked();
	}
	
	/**
	 * Clears the form, so the policy must be opened and the box ticked again before OK passes.
	 */
	public void init() {
		isShowPolicy = false;		
		EditText_moblieNumber.setText("");
		CheckBox_policyAgree.setChecked(false);
	}
	
	/**
	 * Log_Policy_btn 이 실행되면 값이 true
	 * 
	 * @return isShowPolicy
	 */
	public boolean isClickShowPolicy() {
		return isShowPolicy;
	}
	
	/**
	 * Also stores the text in moblieNumber, which the background task sends, so this must run
	 * during validation before the send starts.
	 */
	public String getMobileNumber() {
		moblieNumber = EditText_moblieNumber.getText().toString();
		if(moblieNumber == null || moblieNumber.length() == 0) {			
			return null;
		} else {
			return moblieNumber;
		}
	}
	
	/**
	 * 액티비티에 존재하는  버튼들을 터치 했을 때의 동작을 정의한다.
	 * @param view 사용자가 버튼을 터치 하였을 때 사용자가 터치한 View를 받는다.
	 */
	public void onClick(View view) {
		//결과를 팝업 창을 통해 메시지르 출력한다. 
		if (view == Button_Ok) {	
			// Checks stop at the first failure, and each one sets result and err_text before the
			// dialog is shown.
			if(!isShowPolicy) {
				result = RESULT_ERR_NO_READ_POLICY;				
				
				err_text = R.string.diag_send_dont_read_policy;
				showAlertDlgForResult();				
			} else if(!CheckBox_policyAgree.isChecked()) {
				result = RESULT_ERR_NO_AGREE;
				
				err_text = R.string.diag_send_dont_agree;
				showAlertDlgForResult();				
			} else if(getMobileNumber() == null) {
				result = RESULT_ERR_MOBILE_EMPTY;
				
				err_text = R.string.diag_send_dont_input_mobile;
				showAlertDlgForResult();									
			} else if(!getOnlyNumberInMobileNumber()){
				result = RESULT_ERR_NO_ONLY_NUMBER;
				err_text = R.string.diag_send_dont_mobile_include_symbols;
				showAlertDlgForResult();
			} else if(!Util.isActiveNetwork(getBaseContext())){
				result = RESULT_ERR_NO_NETWORK;
				
				err_text = R.string.diag_network_err;
				showAlertDlgForResult();
			} else if(mDiagData == null || mDiagData.length() == 0) {
				result = RESULT_ERR_DIAG_DATA_EMPTY;
				
				err_text = R.string.diag_send_diagdata_empty;
				showAlertDlgForResult();				
			} else {				
				// 진단 데이터를 서버로 전송한다.
				asyncTaskSendDataToDm mAsyncTaskSendDataToDm = new asyncTaskSendDataToDm();
				// A new task is made on each send, since an AsyncTask instance can execute only
				// once.
				mAsyncTaskSendDataToDm.execute();
			}
		} else if (view == Button_Cancel) {
			result = RESULT_CANCEL;			
			showAlertDlgForResult();			
		} else if (view == Button_Showpolicy) {
			result = RESULT_SHOW_POLICY;
			// Marks the policy as read, which lets the first OK check pass from now on.
			isShowPolicy = true;
			showAlertDlgForResult();
		}
	}
	
	/**
	 * True only when the field holds digits and nothing else, so "0101234" passes and "010-1234"
	 * fails.
	 */
	public boolean getOnlyNumberInMobileNumber() {
		String temp = EditText_moblieNumber.getText().toString();
		
		if(temp == null || moblieNumber.length() == 0){
			return false;
		} else {
			return temp.matches("^[0-9]*$");
		}
	}
	
	public void showAlertDlgForResult() {		
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(R.string.txt_notify);

		if(result == RESULT_OK) {
			// Countries indexed 0 through 77 open the dialer with mCIC_numberArr at that index and
			// show no completion message. Any other index shows the message and finishes when it
			// is closed.
			if(mCIC_Country >= 0 && mCIC_Country <= 77) {
				cic_number = mCIC_numberArr[mCIC_Country];
				
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cic_number));
				startActivity(intent);
			} else {
				adb.setMessage(R.string.diag_send_complete);
				adb.setPositiveButton(R.string.close_txt,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						});
				ShowAlertDlg(adb);
			}
		} else if (result == RESULT_CANCEL) {
			// Cancel finishes straight away without a dialog.
			this.finish();
		//스마트 폰에서 개인 정보 정책을 보여지는 액티비티를 화면에 보여 준다. Popup 창은 없애지 않는다. 
		} else if (result == RESULT_SHOW_POLICY) {
			Intent intent = new Intent(getBaseContext(), PrivatePolicy.class);
			startActivity(intent);
		} else {
			adb.setMessage(err_text);
			adb.setPositiveButton(R.string.close_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							// Error dialogs only close, which leaves the form open for correction.
							closeAlertDlg();
						}
					});
			ShowAlertDlg(adb);
		}
	}

	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * A dialog still held, even one already closed with Back, is dismissed before the builder
	 * passed in is shown.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null)
			closeAlertDlg();
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}
	
	/**
	 * Shows a progress dialog, calls the service on a worker thread, then maps the reply to a
	 * result code on the UI thread.
	 */
	private class asyncTaskSendDataToDm extends AsyncTask<Integer, Integer, Void> {
		List<DmEntity> mListDmEntity;
		ProgressDialog dialogLoding;


		@Override
		protected void onPreExecute() {
			try {
				// Wrapped in try so that a failure to show progress does not stop the send;
				// dialogLoding then stays null, which onPostExecute checks.
				dialogLoding = ProgressDialog.show(DiagSendActivity.this, null,
						DiagSendActivity.this.getBaseContext().getString(
								R.string.diag_send_sending_data));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		protected Void doInBackground(Integer... params) {
			// Runs off the UI thread. It sends moblieNumber as stored by getMobileNumber, the
			// country code at mCIC_Country, and consent as "Y" or "N".
			mListDmEntity = mDmService.dmAudibleDiagSendSvc(moblieNumber,
					mDiagData, mModelName, mCountryCode[mCIC_Country],
					isPolicyAgreeCheckBox() ? "Y" : "N", 1);			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (dialogLoding != null)
					dialogLoding.dismiss();
				// Any exception while dismissing or analysing falls back to RESULT_ERR_ETC with
				// the general error text.
				DiagSendActivity.this.result = analyseReturnFromDm();
			} catch (Exception e) {
				e.printStackTrace();
				err_text = R.string.diag_send_etc_err;
				DiagSendActivity.this.result = RESULT_ERR_ETC;
			}
			
			DiagSendActivity.this.showAlertDlgForResult();
		}

		/**
		 * A null list maps to a network error. If the first entity's return code equals
		 * ResultCode.SUCCESS, the result is OK, and any other code is a general error. A
		 * NullPointerException, such as from a null return code, counts as a network error. Other
		 * exceptions, such as an empty list, count as a general error.
		 */
		public int analyseReturnFromDm() {
			int returnValue;
			if (mListDmEntity == null){
				err_text = R.string.diag_network_err;
				returnValue = RESULT_ERR_NO_NETWORK;
			} else {
				try {
					// Only the first entity of the reply is read.
					DmEntity resultEntity = mListDmEntity.get(0);

					if (resultEntity.getReturnCd().equals(ResultCode.SUCCESS)) {
						returnValue = RESULT_OK;
					} else {
						err_text = R.string.diag_send_etc_err;
						returnValue = RESULT_ERR_ETC;
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
					err_text = R.string.diag_network_err;
					returnValue = RESULT_ERR_NO_NETWORK;
				} catch(Exception e) {
					e.printStackTrace();
					err_text = R.string.diag_send_etc_err;
					returnValue = RESULT_ERR_ETC;
				}
			}
			return returnValue;
		}
	}	
}
