package com.lg.apps.lglaundry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.lg.apps.lglaundry.nfc.DiagResultData;
import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;
import com.lg.apps.lglaundrydiagnosis.global.DebugLog;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;
import com.lg.apps.lglaundrydiagnosis.global.TextData;
import java.util.ArrayList;
import java.util.List;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {
	/**
	 * Identifier of the view currently shown; onFling reacts only on 2, and the guide hands off to
	 * 50.
	 */
	int pageNow;
	Handler mHandler;

	int mTickSec;
	private List<String> mListNames = new ArrayList<String>();
	EditText mEditID;
	EditText mEditPassword;
	private ApplianceSymtomData mAppliance;
	ViewGroup mMainView4;
	ViewGroup mMainView2;

	/**
	 * Both are passed to Color.parseColor, so each must be a color string it accepts, or the
	 * repaint throws IllegalArgumentException.
	 */
	String white;
	String gray;

	Display defaultDisplay;

	DiagResultData mDataList;

	String mLoginID;
	String mLoginPasswd;
	private int DIAGNOSIS_STATE;
	int curOption;
	
	// set guide page
	int mGuidePage;
	boolean optCallSvc = false;

	// 터치 좌표
	int mDownX;
	int mDownY;
	int mSelectedPos;
	/**
	 * Holds the detail, cause and solution texts of one result before they are written to the
	 * views.
	 */
	private static class diagResultStrs {
		String txtCause;
		String txtDetailSymptom;
		String txtSolution;

	}

	/**
	 * The argument is the current step. The step is set from it and then moved back one; on step 1
	 * only the indicator is repainted and the title and image stay as they are.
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
	 * temp is the horizontal fling distance in raw pixels. A negative value (finger moved left)
	 * advances, and a positive one goes back. It must pass a quarter of the display width to
	 * count, e.g. more than 270 on a 1080-wide display.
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
					// The last step leaves the guide for view 50 with a 40-second tick; the check
					// keeps a repeated fling from switching to it again.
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
				// A swipe right on the first step only repaints it; there is no earlier step to go
				// to.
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

	@Override
	public boolean onDown(MotionEvent event) {
		Log.e("onDown", "onDown");
		mDownX = (int) event.getRawX();
		mDownY = (int) event.getRawY();

		Log.e("TouchEvent", "down");
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		switch (pageNow) {
		case 2:
			// End minus start X, so a leftward fling is negative.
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
	 * The close button moves to view 12 and reads both fields at click time, before the login
	 * thread starts, so the thread sees the values entered then.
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
	 * At most 4 symptoms are listed. Content numbers are 1-based in state 1 (setListText
	 * decrements them), but go through mAppliance.getIndex otherwise.
	 */
	void symptomSettingInitial() {
		int count = mDataList.contentsNumbers.size();
		mListNames.clear();
		Log.d("Symptom count", "Symptom count >>>> " + Integer.toString(count));

		if (count > 4) {
			count = 4;
		}

		// count is not read again, so with no contents the loops below add nothing and, in state
		// 1, the etc fallback applies.
		if (count == 0) {
			mDataList.CheckData(DIAGNOSIS_STATE);
		}

		if (DIAGNOSIS_STATE != 1) {


			for (int i = 0; i < count; i++) {
				// getIndex returns -1 or 1000 for entries with no symptom text; those take the etc
				// title instead.
				if (mAppliance.getIndex(mDataList.contentsNumbers.get(i)) != -1 && mAppliance.getIndex(mDataList.contentsNumbers.get(i)) != 1000) {
					mListNames.add(mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(i))));
				} else {
					mListNames.add(mAppliance.getEtcTitleString(mAppliance.getIndex(mDataList.contentsNumbers.get(i))));
				}
				Log.e("Count ", "Count >>> " + Integer.toString(count));

			}
			Log.e("SmartDiagnosis", "mSelectedPos >>> " + mSelectedPos);
			// mSelectedPos indexes contentsNumbers and must be below its size.
			setSymptomText2(mDataList.contentsNumbers.get(mSelectedPos));

			return;
		}

		else if (!optCallSvc) {

			setView_NORMAL_Mode();

			Log.i("SmartDiagnosis", "symptomSettingInitial 진단 1.0 + optCallSvc = false");

			for (int i = 0; i < count; i++) {
				// A number outside the result table is skipped here, so the list can end up
				// shorter than count or empty.
				try {
					mListNames.add(setListText(mDataList.contentsNumbers.get(i)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.e("Count ", "Count >>> " + Integer.toString(count));
			}
			if (mListNames.size() == 0) {
				Log.i("SmartDiagnosis", "symptomSettingInitial 진단 1.0 + optCallSvc = true");

				mListNames.add(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
				setView_ETC_Mode(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_Etc)[1]);
				// After this, optCallSvc stays true and later calls go straight to the etc branch
				// without reading the contents again.
				optCallSvc = true;
				return;
			} else {
				setSymptomText(mDataList.contentsNumbers.get(0));

			}

		} else {
			Log.i("SmartDiagnosis", "symptomSettingInitial 진단 1.0 + optCallSvc = true");

			mListNames.add(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
			setView_ETC_Mode(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_Etc)[1]);
			return;
		}
	}

	/**
	 * idx is a 1-based content number and becomes a 0-based column index, e.g. content 3 reads
	 * column 2 of row 0. Any curOption not listed returns "Symptom".
	 */
	String setListText(int idx) {
		idx--;
		String tabText = "Symptom";
		Log.e("idx", "idx >>>>>>" + Integer.toString(idx));
		Log.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));

		switch (curOption) {
		case 0:

			tabText = getString(TextData.FrontResultArray[0][idx]);
			break;
		case 1:

			tabText = getString(TextData.ToploderResultArray[0][idx]);
			break;
		case 2:
			tabText = getString(TextData.DryResultArray[0][idx]);
			break;
		case 4:
			// dishwasher entries are looked up by their 1-based number
			idx++;
			// Row 0 holds numbers and row 1 the matching title string ids; with no match the
			// default text is kept.
			for (int i = 0; i < TextData.DishwasherResultArray[0].length; i++) {
				if (TextData.DishwasherResultArray[0][i] == idx) {
					tabText = getString(TextData.DishwasherResultArray[1][i]);
					break;
				}
			}

			break;
		case 7:
			tabText = getString(TextData.StylerResultArray[0][idx]);
			break;
		}

		return tabText;
	}

	/**
	 * Unlike setListText, idx is taken as already 0-based; for the dishwasher it is raised by one
	 * to match the stored numbers, e.g. 0 finds entry 1.
	 */
	String setTabText(int idx) {
		String tabText = "Symptom";
		Log.e("idx", "idx >>>>>>" + Integer.toString(idx));
		Log.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		switch (curOption) {
		case 0:

			tabText = getString(TextData.FrontResultArray[0][idx]);
			break;
		case 1:

			tabText = getString(TextData.ToploderResultArray[0][idx]);
			break;
		case 2:
			tabText = getString(TextData.DryResultArray[0][idx]);
			break;
		case 4:
			idx++;
			for (int i = 0; i < TextData.DishwasherResultArray[0].length; i++) {
				if (TextData.DishwasherResultArray[0][i] == idx) {
					tabText = getString(TextData.DishwasherResultArray[1][i]);
					break;
				}
			}

			break;
		case 7:
			tabText = getString(TextData.StylerResultArray[0][idx]);
			break;
		}

		return tabText;
	}
	
	public void setSymptomText2(int position) {

		DebugLog.logE("SmartDiagnosis", "setSymptomText2(idx) : start");
		DebugLog.logE("SmartDiagnosis", "setSymptomText2(idx) idx : " + position);

		// -1 and 1000 mark etc entries: the labelled sections are hidden and the etc text is shown
		// in their place.
		int idx = mAppliance.getIndex(position);
		
		if( idx == -1 || idx == 1000 )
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
	 * txtSolution is not hidden because it carries str; setView_NORMAL_Mode makes the other fields
	 * visible again.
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
	 * idx is a 1-based content number. Rows 1 to 3 hold the detail, cause and solution for column
	 * idx-1.
	 */
	void setSymptomText(int idx) {
		diagResultStrs diagResult = new diagResultStrs();
		idx--;

		Log.e("idx", "idx >>>>>>" + Integer.toString(idx));
		Log.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		switch (curOption) {
		case 0:
			try {
				diagResult.txtDetailSymptom = getString(TextData.FrontResultArray[1][idx]);
				diagResult.txtCause = getString(TextData.FrontResultArray[2][idx]);
				diagResult.txtSolution = getString(TextData.FrontResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}
			break;
		case 1:
			try {
				diagResult.txtDetailSymptom = getString(TextData.ToploderResultArray[1][idx]);
				diagResult.txtCause = getString(TextData.ToploderResultArray[2][idx]);
				diagResult.txtSolution = getString(TextData.ToploderResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}
			break;
		case 2:
			try {
				diagResult.txtDetailSymptom = getString(TextData.DryResultArray[1][idx]);
				diagResult.txtCause = getString(TextData.DryResultArray[2][idx]);
				diagResult.txtSolution = getString(TextData.DryResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;

			}
			break;
		case 4:
			idx++;
			Log.e("idx :", Integer.toString(idx));
			boolean isSame = false;
			// Dishwasher rows are searched by number in row 0, with the texts in rows 2 to 4 of
			// the matching column; no match is reported the same way as a failed lookup.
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
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}
			break;
		case 7:
			try {
				diagResult.txtDetailSymptom = getString(TextData.StylerResultArray[1][idx]);
				diagResult.txtCause = getString(TextData.StylerResultArray[2][idx]);
				diagResult.txtSolution = getString(TextData.StylerResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}

			break;

		}

		((TextView) (mMainView4.findViewById(R.id.txtDetailSymptom))).setText(diagResult.txtDetailSymptom);
		((TextView) (mMainView4.findViewById(R.id.txtCause))).setText(diagResult.txtCause);
		((TextView) (mMainView4.findViewById(R.id.txtSolution))).setText(diagResult.txtSolution);
	}


}
