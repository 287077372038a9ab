package com.lg.apps.lglaundry;

import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lg.apps.lglaundry.nfc.DiagResultData;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;

/**
 * Diagnosis screen that lays out the cycle options of a diagnosis result in rows. Which rows
 * appear, their labels and their value tables depend on the product number.
 */
public class SmartDiagnosis extends JsonService
		implements GestureDetector.OnGestureListener {

	/**
	 * Only compared against 3 here. In that state a status row may be shown below the last option
	 * row.
	 */
	private int DIAGNOSIS_STATE;

	/**
	 * Root view holding the option rows. It must already contain every id looked up in
	 * setParaMetor. Those lookups and the visibility calls sit outside any try block, so a missing
	 * view would throw.
	 */
	ViewGroup mMainView10;

	/**
	 * Source of the coded option values. Each entry of parameters is used as an index into a
	 * per-product string array. Position 0 is never read here.
	 */
	DiagResultData mDataList;

	/**
	 * Shows the diagnosed product's cycle options in up to eight rows. Every case sets the
	 * visibility of all eight rows, so no row from a previously shown product stays visible. Row 1
	 * always gets the top background, and the last shown row normally gets the bottom one. A value
	 * that can't be resolved is shown as "-" instead of propagating. That covers mDataList or
	 * parameters being null, a list position past the end, a null entry, a code below zero or past
	 * the array's end, and an unknown string id.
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

		// Only the arrays the chosen case needs are loaded; the others stay null. Indexing a null
		// array lands in the catch and shows "-".
		String[] course = null;
		String[] temp = null;
		String[] spinSpeed = null;
		String[] rinse = null;
		String[] drylevel = null;
		String[] cycleCount = null;
		Log.i("SmartDiagnosis", "productNum = " + productNum);
		// Product numbers without their own case fall through to default.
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

			// 508 and 513 differ in the course, temperature and spin-speed arrays. The cycle-count
			// array is shared.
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
			// The status label is set even while row 5 is hidden, so it is ready if the status
			// step below shows the row.
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));

			// The parameter value is the array index itself. For example, parameters.get(1) == 2
			// shows course[2]. A negative value, or one equal to or above course.length, shows
			// "-".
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

			// Visibility and the bottom background are set before the -1 check throws, so the row
			// list is closed off even when there is no status text. If reading parameters.get(9)
			// itself throws, neither branch runs and no row gets the bottom background in this
			// call.
			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(9).intValue(), productNum);
				// The status row appears only when both conditions hold. Otherwise row 4 stays
				// last and takes the bottom background.
				if (DIAGNOSIS_STATE == 3
						&& tempRes != -1) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				}

				// -1 from getViewCycleOptionStatus means there is no status string. Throwing sends
				// it to the same "-" fallback as every other failure. Any other result is passed
				// to getString as a string resource id.
				if (tempRes == -1)
					throw new Exception();

				TxtParValue05.setText(getString(tempRes));
			} catch (Exception e) {
				TxtParValue05.setText("-");
			}
			break;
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

			// For dryers the cycle count is read from position 6, not 4 as for the washers.
			try {
				TxtParValue04.setText(cycleCount[mDataList.parameters.get(6)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue04.setText("-");
			}

			// For dryers the status code is read from position 11.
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

		// Same row layout and parameter positions as 508/513, but with the KR arrays and labels.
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
			// 511 has no status step, so row 4 is made the bottom row up front.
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
			// Row 5 stays hidden here; only its value is cleared to "-".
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
			 * Front loader: course, wash temperature, spin speed and cycle
			 * count; the status row is only made visible, not filled.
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
				if (DIAGNOSIS_STATE == 3) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_bot);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_bot);
				}

			} catch (Exception e) {
				TxtParValue05.setText("-");
			}
			break;
		// Only three option rows are used, so the status moves up into row 4 and its text goes
		// into TxtParValue04.
		case 516:
		case 523:
			/**
			 * Dishwasher: course, half load, cycle count and status.
			 */

			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			// Row 4 starts hidden and is shown only by the status step below.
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

			// Here temp holds the half-load table, not a temperature table. 516 and 523 share this
			// array and the count array; only the course array differs.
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

			// The cycle count is read from position 3 here, since position 3 is not a spin speed
			// for this product.
			try {
				TxtParValue03.setText(cycleCount[mDataList.parameters.get(3)
						.intValue()]);
			} catch (Exception e) {
				TxtParValue03.setText("-");
			}

			try {
				int tempRes = mDataList.getViewCycleOptionStatus(
						mDataList.parameters.get(9).intValue(), productNum);
				// When shown, the status sits in row 4; otherwise row 3 is the last row and takes
				// the bottom background.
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
			// 517 and 524 differ only in the temperature array.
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

			// Only 527 has its own course and temperature arrays. All three products take spin
			// speed and cycle count from the 521 arrays.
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
		// The extra rinse row pushes every later field down one place. Cycle count is read from
		// position 5 into row 5, and status from position 10 into row 6.
		case 525:
			/**
			 * Front loader: course, wash temperature, spin speed, rinse, cycle
			 * count and status.
			 */
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			// Row 5 is shown unconditionally because it holds the cycle count rather than the
			// status.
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
			// Only this case fills the rinse array; every other case leaves it null.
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

			// Status is read from position 10 and goes into row 6. If it is not shown, row 5 is
			// the last row and takes the bottom background.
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

		// Only two rows and no status step. Row 2 is made the bottom row after the values are
		// filled.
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

			// The log repeats the lookup after setText inside the same try. A failed lookup
			// therefore leaves "-" and logs nothing.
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

			// Set outside the try blocks, so row 2 gets the bottom background even when both
			// values fall back to "-".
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

			// Set outside the try blocks, so row 2 gets the bottom background even when both
			// values fall back to "-".
			setPaddingChageBackground(linPar02,
					R.drawable.remote_option_list_bg_bot);

			break;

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

			// The default reuses the 515/520 value arrays. An unlisted product whose codes exceed
			// these arrays shows "-" for those rows.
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
			// The option labels are the KR ones, but the status label is the US one.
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
						& ((tempRes == -1) ? true : false)) {
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05,
							R.drawable.remote_option_list_bg_top);
				} else {
					setPaddingChageBackground(linPar04,
							R.drawable.remote_option_list_bg_top);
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

}
