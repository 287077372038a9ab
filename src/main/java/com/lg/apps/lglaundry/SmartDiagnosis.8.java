package com.lg.apps.lglaundry;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.lg.apps.lglaundry.dm.Md5Encrypt;
import com.lg.apps.lglaundry.nfc.DiagResultData;
import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;
import com.lg.apps.lglaundrydiagnosis.global.CountryData;
import com.lg.apps.lglaundrydiagnosis.global.DebugLog;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;
import com.lg.apps.lglaundrydiagnosis.global.Util;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON replies arriving through the broadcast override into mHandler messages, and switches
 * the appliance buttons and service-number views on the diagnosis screens.
 */
public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {

    static String lancode;
    private int DIAGNOSIS_STATE;
    private ApplianceSymtomData mAppliance;
    private int mProductNum;
    int curOption;
    boolean optCallSvc;
    DiagResultData mDataList;
    String mLogString2;
    String mLogString3;
    int[] contentsNumbers;
    int[] parameters;

    private SharedPreferences settings_country;

    // UI Object Area.
    TextView mTextGuideTitle1, mTextGuideTitle2;
    ViewGroup mMainView1;
    ViewGroup mMainView4;

    Handler mHandler;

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
                // Only "0000" carries diagnosis data. Every other code is mapped by retCdProcess.
                if ("0000".equals(returnCode)) {
                    try {
                        mDiagnosisResult = mJsonObject.getJSONObject("Body").getString("Data");
                        // Base64 decode
                        mDiagnosisResult = Md5Encrypt.base64Decoding(mDiagnosisResult);
                        // A payload that cannot be Base64-decoded is reported as failure 23 before
                        // any parsing.
                        if (null == mDiagnosisResult) {
                            Message msgwifi_ret = new Message();
                            msgwifi_ret.what = 23;
                            mHandler.sendMessage(msgwifi_ret);
                            return;
                        }
                        Log.e("Diagnosis Result", mDiagnosisResult);
                        byte[] DiagResult1rowDataByte = new byte[60];
                        byte[] DiagResult2rowDataByte = new byte[6];
                        String[] tempData = mDiagnosisResult.split(",");
                        mDiagnosisData = new int[tempData.length];
                        for (int i = 0; i < mDiagnosisData.length; i++) {
                            // Each comma-separated token is read as hex, so "1A" becomes 26.
                            mDiagnosisData[i] = (int) Integer.parseInt(tempData[i], 16);
                            Log.e("mDiagnosisData[" + Integer.toString(i) + "]",
                                    Integer.toString(mDiagnosisData[i]));
                        }

                        // A 66-value result holds 60 row-1 values and then 6 row-2 values. It is
                        // handled here and never reaches the arg1 logic below.
                        if (mDiagnosisData.length == 66) {
                            DIAGNOSIS_STATE = 3;
                            // First 60 values are row 1, last 6 values are row 2
                            try {
                                for (int i = 0; i < 6; i++) {
                                    // The cast keeps the low 8 bits. A token "FF" parses to 255
                                    // and is stored as -1.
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
                            // The product is identified from the 6-byte row 2 alone. Both 0 and -1
                            // are treated as an unknown product.
                            int productNum = SDSPlusCoreWM.ExtractLogics(DiagResult2rowDataByte, DiagResult2rowDataByte.length, contentsNumbers);
                            DebugLog.logE("SmartDiagnosis", "productNum : " + productNum);

                            mProductNum = productNum;
                            mAppliance = setSymtomToProductType(mProductNum, getBaseContext());
                            // mProductNum and mAppliance are already updated before this check,
                            // even when the product is rejected.
                            if (productNum == -1 || productNum == 0) {
                                DebugLog.logD("SmartDiagnosis", "ProductNum is -1 in Wi-Fi Diagnosis, This DB has not Product");
                                mHandler.sendEmptyMessage(23);
                                // This break leaves the switch, so retCdProcess is not called for
                                // a rejected product.
                                break;
                            }
                            // Row 2 is applied first, and row 1 is written into the same paramater
                            // array. If row 1 fails, the row-2 values are kept.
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
                            // A null from changeLogic is reported as failure 23 instead of a
                            // result.
                            int[] tempLogic = changeLogic(contentsNumbers);

                            if (tempLogic == null) {
                                mHandler.sendEmptyMessage(23);
                            } else {
                                mDataList.SetData(tempLogic, paramater);
                                Message msg = new Message();
                                msg.arg1 = -1;

                                msg.what = 24;
                                mHandler.sendMessage(msg);
                            }
                            break;

                        } else {
                            // -1 means failure. Any other value becomes curOption, and
                            // contentsNumbers and parameters must then hold at least ten entries
                            // for the loops below.
                            final int wifi_ret = getResultNum(mDiagnosisData, contentsNumbers, parameters);
                            Log.e("wifi_ret", Integer.toString(wifi_ret));
                            if (wifi_ret == -1) {
                                Message msgwifi_ret = new Message();
                                msgwifi_ret.what = 23;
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
                        // Runs only for results that are not 66 values long, since the 66-value
                        // branch always breaks first. arg1 stays 0 only when all of the first ten
                        // entries are 0. Any other value makes it -1.
                        Message msg = new Message();
                        msg.arg1 = 0;
                        for (int i = 0; i < 10; i++) {
                            if (contentsNumbers[i] != 0 && contentsNumbers[i] != 1000) {
                                msg.arg1 = -1;
                                break;
                            }
                        }

                        optCallSvc = false;
                        // If every entry is 0 or 1000 and at least one is 1000, this sets
                        // optCallSvc and reports -1 with no other findings. For example,
                        // {1000,0,0,…} gives optCallSvc = true and arg1 = -1.
                        if (msg.arg1 == 0) {
                            for (int i = 0; i < 10; i++) {
                                if (contentsNumbers[i] == 1000) {
                                    optCallSvc = true;
                                    msg.arg1 = -1;
                                    break;
                                }
                            }
                        } else {
                            // Only the first 1000 is cleared when other findings exist. A second
                            // 1000 stays in contentsNumbers.
                            for (int i = 0; i < 10; i++) {
                                if (contentsNumbers[i] == 1000) {
                                    contentsNumbers[i] = 0;
                                    break;
                                }
                            }

                        }

                        DIAGNOSIS_STATE = 1;

                        mDataList.SetData(contentsNumbers, parameters);
                        Log.e("msg.arg1", Integer.toString(msg.arg1));

                        msg.what = 24;
                        mHandler.sendMessage(msg);
                        break;
                    } catch (RuntimeException e) {
                        // Unchecked exceptions, such as a NumberFormatException from a non-hex
                        // token, leave this method; only checked ones are logged and end the case.
                        throw e;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                // Reached only when returnCode is not "0000", because every "0000" path above ends
                // in break or return.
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
                // Success from the product-state request needs no handler message.
                if ("0000".equals(returnCode)) {
                    // nothing to do on success
                } else if ("0005".equals(returnCode)) {
                    Message msg = new Message();
                    msg.what = 27;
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
     * Maps a non-success return code to a handler message. state 3 marks the Wi-Fi diagnosis
     * request, and any other state is treated as a general request.
     */
    public void retCdProcess(String returnCode, int state) {
        if ("0106".equals(returnCode)) {
            // The first "0106" only sets mfReceivResponse. Message 17 goes out only if the flag
            // was already set, for example on a repeated "0106".
            if (mfReceivResponse) {
                Message msg = new Message();
                msg.what = 17;
                msg.arg1 = 6;
                mHandler.sendMessage(msg);
            }
            mfReceivResponse = true;
        } else if ("0103".equals(returnCode)) {
            Message msg = new Message();
            msg.what = 22;
            mHandler.sendMessage(msg);
        } else if ("0010".equals(returnCode)) {
            Message msg = new Message();
            msg.what = 21;
            mHandler.sendMessage(msg);
        } else if ("0102".equals(returnCode)) {
            Message msg = new Message();
            msg.what = 19;
            mHandler.sendMessage(msg);
        } else if ("0011".equals(returnCode)) {
            // "0011" produces message 26 only for the diagnosis request. For other states it is
            // ignored.
            if (state == 3) {
                Message msg = new Message();
                msg.what = 26;
                mHandler.sendMessage(msg);
            }
        } else {
            // An unrecognised code fails the diagnosis (23) when state is 3. Otherwise it sends 17
            // only once mfReceivResponse is set.
            switch (state) {
            case 3:
                Message msg_fail = new Message();
                msg_fail.what = 23;
                mHandler.sendMessage(msg_fail);
                break;

            default:
                if (mfReceivResponse) {
                    Message msg = new Message();
                    msg.what = 17;
                    msg.arg1 = 6;
                    mHandler.sendMessage(msg);
                }
                break;
            }
            return;
        }

    }

    String mDiagnosisResult;
    int[] mDiagnosisData;

    String[] mCICnumberForView;
    CountryData product_select;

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
     * Only the button visibility follows the flag. Both guide titles end up visible in either
     * branch, and the same holds for Menu2 to Menu5.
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

    public void changeSVCnumber(int btnID) {
        // Any other button ID leaves the views unchanged. lancode must be set before this is
        // called.
        if (btnID == R.id.btnAudibleDiagnosis) {
            // Only "ko" selects the Korea number. Every other language shows the USA and Canada
            // numbers.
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

    public void changeSVCnumber() {
        Log.i("SmartDiagnosis", " settings.get locale = " + settings_country.getInt("country", -1));
        Log.i("SmartDiagnosis",
                " settings.get locale = " + mCICnumberForView[product_select.getCountry()]);
        // Countries 6 and 33 take identical branches. A missing "country" setting reads as -1 and
        // falls to the last branch.
        if (settings_country.getInt("country", -1) == 6) {
            mMainView4.findViewById(R.id.USA_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Canada_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Korea_SVCNumber).setVisibility(View.VISIBLE);
            ((TextView) mMainView4.findViewById(R.id.TextView04)).setText(R.string.txt_svc_call_brazil);
            ((TextView) mMainView4.findViewById(R.id.TextView05_4)).setVisibility(View.GONE);

        } else if (settings_country.getInt("country", -1) == 33) {
            mMainView4.findViewById(R.id.USA_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Canada_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Korea_SVCNumber).setVisibility(View.VISIBLE);
            ((TextView) mMainView4.findViewById(R.id.TextView04)).setText(R.string.txt_svc_call_brazil);
            ((TextView) mMainView4.findViewById(R.id.TextView05_4)).setVisibility(View.GONE);

        } else {
            // Here the Korea_SVCNumber view is shown with the text taken from mCICnumberForView
            // for the selected country.
            mMainView4.findViewById(R.id.USA_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Canada_SVCNumber).setVisibility(View.GONE);
            mMainView4.findViewById(R.id.Korea_SVCNumber).setVisibility(View.VISIBLE);
            ((TextView) mMainView4.findViewById(R.id.TextView05_4))
                    .setText(mCICnumberForView[product_select.getCountry()]);
        }

    }
}
