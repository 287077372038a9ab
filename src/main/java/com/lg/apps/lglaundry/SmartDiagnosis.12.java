package com.lg.apps.lglaundry;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.widget.LinearLayout;
import com.lg.apps.lglaundry.nfc.DiagResultData;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.WaveformView;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.IntBuffer;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {

	private AlertDialog mAlertDlg = null;


	Handler mHandler;
	private Handler handler;


	private WaveformView waveformView_new;

	private boolean bThreadStop = false;



	boolean mTickThreadRun;
	String mLogString;
	String mret1;

	short[] dataBufferOrgin;
	int[] contentsNumbers;
	int[] parameters;
	byte[] rawData;

	boolean optDemo;
	boolean optCallSvc;

	int curOption;
	DiagResultData mDataList;

	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	void ShowAlertDlg(android.app.AlertDialog.Builder adb) {
		// If a dialog is already showing, this call only dismisses it and the builder is ignored,
		// so a second call is needed to show the new dialog.
		if (mAlertDlg != null) {
			closeAlertDlg();
		} else {
			mAlertDlg = adb.create();
			mAlertDlg.setCanceledOnTouchOutside(false);
			mAlertDlg.show();
		}
	}

	public static void getParamaterProduct(byte[] alldata, int productNum,
			int[] parameterName) {
		switch (productNum) {
		case 508:
		case 513:
			// Only 6- or 9-byte data fills the setting slots. Any other length fills only the
			// Status_Info slot. That slot is 9, 10 or 11 depending on the product, so
			// parameterName needs at least 12 entries. Slot 0 is never written.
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
				// These products use slot 6 for Operation_Counter and slot 11 for Status_Info.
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
				// These products put Operation_Counter in slot 5, not 4, and leave slot 4 unset.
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
	 * Fills contentsNumbers and parameters from the raw data. A return of -1 is handled as a
	 * failed diagnosis.
	 */
	public static native int getResultNum(int[] rawData,
			int[] contentsNumbers, int[] parameters);
	/**
	 * Decodes the recorded signal, runs the diagnosis and reports the
	 * result to mHandler.
	 */

	private class DiagnosisAnlyThread extends Thread {
		/**
		 * Message codes sent to mHandler. MSG_DIAGNOSIS carries arg1 0 when no result code is set
		 * and -1 otherwise.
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

			try {
				int ret1 = 0;
				// Demo mode skips capture entirely. ret1 stays 0, so step 4 always runs.
				if (optDemo) {
					ret1 = 0;
					Thread.sleep(1000);
				} else {
					msg = new Message();
					msg.what = MSG_PREPARE_WIFI;
					// MSG_PREPARE_WIFI is posted before the blocking capture call so the handler
					// can react while the capture runs.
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
						// mLogString becomes the 60 raw values in hex, each followed by ", ".
						// Example: 10 and 255 give "a, ff, ".
						mLogString += Integer.toString(preRawData[i], 16) + ", ";
						Log.e("rawData[" + Integer.toString(i) + "]",
								Integer.toString(preRawData[i]));
					}

				}

				Log.e("ret1", Integer.toString(ret1));
				// A -1 from capture is sent as an audible error and -2 as a Wi-Fi error. Both
				// clear mTickThreadRun before posting, and any other value goes on to step 4.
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
				Log.e("SmartDiagnosis", "Error Step1 ", e);
				// In demo mode a step 1 exception is only logged and the thread still goes on to
				// the demo results.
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
			// When the stop flag is set, no message at all reaches mHandler after step 1.
			if (!bThreadStop) {
				try {
					if (optDemo) {
						Thread.sleep(1000);
						// Only options 5, 2 and 3 load fixed sample values. Any other option
						// reports ten zero codes.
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
						if (curOption == 2) {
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

						msg = new Message();
						msg.what = MSG_DIAGNOSIS;
						msg.arg1 = 0;
						mHandler.sendMessage(msg);

						mDataList.SetData(ret4p, param);

						return;
					} else {
						Log.e("curOption", Integer.toString(curOption));
						int res = getResultNum(preRawData, ret4p, param);// Step4
						Log.e("ret4 ", Integer.toString(res));
						// preRawData holds the 60 values from step 1. A -1 result is reported with
						// the same message as a capture failure.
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
						// msg is never sent from here. Its arg1 is only a flag: 0 when all ten
						// result codes are zero, -1 as soon as one is nonzero.
						msg.arg1 = 0;
						for (int i = 0; i < 10; i++) {

							if (ret4p[i] != 0) {
								msg.arg1 = -1;
								break;
							}
						}
						// All-zero results are reported with arg1 0 and the thread stops. The file
						// dump and the 1000 handling below run only for nonzero results.
						if (msg.arg1 == 0) {
							msg = new Message();
							msg.what = MSG_DIAGNOSIS;
							msg.arg1 = 0;
							mHandler.sendMessage(msg);

							mDataList.SetData(ret4p, param);

							return;
						}
					}
				} catch (Exception e2) {
					Log.e("SmartDiagnosis", "Error Step4 ", e2);
					// In demo mode an exception here ends the thread without sending any message.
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
						File path = Environment.getExternalStorageDirectory();
						String strfile = path.getAbsolutePath()
								+ "/DiagnoseResult.txt";
						// Overwrites DiagnoseResult.txt in external storage on each nonzero run. A
						// write failure is only logged and the result is still delivered below.
						FileWriter fw = new FileWriter(strfile);
						BufferedWriter bw = new BufferedWriter(fw);

						bw.write("Index\tContentsNumbers\tParameters\n");
						for (int i = 0; i < 10; i++) {
							bw.write(i + "\t" + ret4p[i] + "\t" + param[i]+"\n");
						}

						bw.close();
					} catch (IOException e) {
						e.printStackTrace();
						Log.e("filePrintException", "line : 2052 ");
					}
				}
				if (msg.arg1 == -1) {
					optCallSvc = true;
					for (int i = 0; i < 10; i++) {
						// optCallSvc ends up true only when every nonzero code is 1000. Example:
						// {1000, 1000, 0, …} keeps both 1000s and sets the flag. {1000, 0, 7, …}
						// clears the flag and the 1000 becomes 0, leaving only 7.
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

				// Results are stored before MSG_DIAGNOSIS is posted, and this path always reports
				// arg1 -1.
				mDataList.SetData(ret4p, param);

				msg = new Message();
				msg.what = MSG_DIAGNOSIS;
				msg.arg1 = -1;
				mHandler.sendMessage(msg);

				Log.e("SmartDiagnosis", "DiagThread End");
			}
		}
	}

	public void setPaddingChageBackground(LinearLayout ll, int res){
		int tempPaddingLeft =0;
		int tempPaddingRight =0;
		int tempPaddingTop =0;
		int tempPaddingBottom =0;
		tempPaddingLeft = ll.getPaddingLeft();
		tempPaddingRight = ll.getPaddingRight();
		tempPaddingTop = ll.getPaddingTop();
		tempPaddingBottom = ll.getPaddingBottom();
		// Setting a background resource can replace the view's padding with the drawable's
		// padding, so the padding is read first and put back afterwards.
		ll.setBackgroundResource(res);
		ll.setPadding(tempPaddingLeft, tempPaddingTop, tempPaddingRight, tempPaddingBottom);
	}

	private class GraphThread implements Runnable {
		IntBuffer previewBuf = IntBuffer.allocate(250);

		@Override
		public void run() {
			try {
				if (waveformView_new != null) {
					// clear() only resets the buffer position, so the same 250-int array is
					// refilled and handed to the view on every tick.
					previewBuf.clear();
					Demodulator.diag_CopyPreviewBuffer(previewBuf.array());
					waveformView_new.setData(previewBuf.array());
					waveformView_new.invalidate();
				}

				// The runnable reschedules itself every 100 ms. An exception thrown before this
				// line skips the repost and stops the redraw loop.
				handler.postDelayed(this, 100);// 블럭 타임 설정 100 -> 100ms
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public native int detectPreamble(short[] bodyData, int bodySize);

	public native int detectPreambleWifi(int[] detectionSize);

	public native int getRawDataByWifi(int[] rawData);

	public native int getRawDataByAudible(short[] dataBufferOrgin,
			int[] preRawData);

	public native int extractFrameData();

	public native int decodeFrameData();

	public native int diagnoseContents(int[] fin_nres, int[] res_parameters);

}
