package com.lg.apps.lglaundry;

import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.lg.apps.lglaundry.nfc.DiagResultData;
import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;
import com.lg.apps.lglaundrydiagnosis.global.CRegion;
import com.lg.apps.lglaundrydiagnosis.global.CountryData;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;
import com.lg.apps.lglaundrydiagnosis.global.TextData;
import java.util.ArrayList;
import java.util.List;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {

	ListView mList;
	MyAdapter mListAdapter;
	private ApplianceSymtomData mAppliance;

	int pageNow;
	int curPage;
	private int mProductNum;

	CountryData product_select;
	int mSelectedPos;
	int curOption;
	private int DIAGNOSIS_STATE;
	boolean optCallSvc;

	DiagResultData mDataList;
	private List<String> mListNames = new ArrayList<>();
	private SharedPreferences settings_country;


	FrameLayout progress_image;
	// for tick tack progress bar
	int[] mTick_progress;
	int mTickSec;
	boolean mErrorViewStatus = false;



	int[] contentsNumbers;
	int[] parameters;



	TextView mtxtSec1;
	TextView mtxtSec2;

	TextView mtxtMin1;
	TextView mtxtMin2;


	ViewGroup mMainFrame;

	ViewGroup mMainView0;
	ViewGroup mMainView1;
	ViewGroup mMainView2;
	ViewGroup mMainView4;
	ViewGroup mMainView10;
	ViewGroup mMainView12;
	ViewGroup mMainView_err;
	ViewGroup laundry_cycle;

	// TICK
	TickThread mThread2;

	ViewGroup mviewsoundpro;

	/**
	 * Worker that counts mTickSec down about once a second and reports through mHandler. Starting
	 * from 40 it sleeps 44 times, roughly 44.4 s, before it stops. It posts message 6 on 40 of
	 * those ticks and message 3 once at the end.
	 */
	class TickThread extends Thread {

		@Override
		public void run() {
			Log.e("TickThread Start", "TickThread Start");
			while (mTickThreadRun) {
				try {
					// 1010 ms per tick, not 1000. Each tick is a little longer than a second, so
					// the 40-tick countdown runs about 0.4 s past forty seconds.
					Thread.sleep(1010);
					// Message 6 is sent only while the count is still positive. Once it reaches 0,
					// the ticks at 0, -1 and -2 post nothing.
					if (mTickSec > 0)
						mHandler.sendEmptyMessage(6);


					// -3 is the stop value. The count passes 0, -1 and -2 first, which gives three
					// extra silent ticks after the display reaches zero. The flag is cleared
					// before message 3 is sent, so the loop cannot run again even without the
					// break.
					if (mTickSec == -3) {
						Message msg = new Message();
						msg.what = 3;
						mTickThreadRun = false;
						mHandler.sendMessage(msg);
						break;
					} else {
						Log.e("TickThread Start", Integer.toString(mTickSec));
						mTickSec--;
					}
				} catch (Exception e1) {
					// An exception ends only the current iteration. The loop goes on for as long
					// as mTickThreadRun stays true.
					Log.i("Exception", "tickThread Exception >>>"
							+ e1.toString());
				}
			}
		}
	}




	/**
	 * Replaces the content of mMainFrame with the view for the given page number and records that
	 * number in pageNow. Pages 3 and 13, and any number not listed, add no view. After the
	 * removeAllViews call those pages leave the frame empty.
	 */
	void SwitchView(int page) {
		Log.i("SmartDiagnosis", "SwitchView :   " + curPage + " --> " + page);
		// The guard compares against curPage, which this method never assigns; each branch records
		// its page in pageNow. A request for a page equal to curPage does nothing at all,
		// including the data refresh done inside the branch.
		if (curPage != page) {
			mMainFrame.removeAllViews();

			switch (page) {
				case 0:
					// -1, -1 is LayoutParams.MATCH_PARENT for both width and height, so every page
					// fills the frame. The same pair is used for every addView below.
					mMainFrame.addView(mMainView0, -1, -1);
					pageNow = 0;
					break;
				case 1:
					// The menu entries are enabled or hidden from the selected product's flags
					// before the view is attached. This page therefore reflects product_select as
					// it is at the time of the switch.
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
					InitializationLight(mMainView2);
					changeRecordImg(1);
					break;

				case 3:
					Log.e("Switch(3)", "SwitchView(3)");
					break;

				case 4:
					Log.i("SmartDiagnosis", " switchview(4)");
					symptomSettingInitial();
					changeSVCnumber();
					mMainFrame.addView(mMainView4, -1, -1);
					pageNow = 4;
					break;

				case 10:

					// States 2, 3 and 5 let setParaMetor fill the option page. Every other state
					// builds the rows by hand from mDataList.parameters, laid out according to
					// curOption.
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
						// Row 7 is blanked on every pass through this path. Only the curOption 4
						// layout writes it again, so no leftover text from an earlier product
						// stays visible.
						txtParName07.setText("");
						TxtParValue07.setText("");

						switch (curOption) {

							case 0:
								setPaddingChageBackground(linPar02,
										R.drawable.remote_option_list_bg_top);
								setPaddingChageBackground(linPar06,
										R.drawable.remote_option_list_bg_bot);

								// 중남미 모델은 코스와 일부 항목만 표시
								if(CountryData.IsLatinAmerica(settings_country.getInt("country", -1))) {
									// Taken when IsLatinAmerica holds for the saved country. The
									// preference read defaults to -1 when no country has been
									// stored. This variant shows only two rows, course and the
									// scaled third parameter.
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
										// Values of 6 or more skip the lookup without touching the
										// row. The row then keeps whatever text it already had
										// instead of showing "-". Only an exception, such as a
										// missing parameter, writes "-".
										if (mDataList.parameters.get(1) < 6) {
											TxtParValue01.setText(getString(TextData.WashIndexArray[mDataList.parameters.get(1)]));
										}
									} catch (Exception e) {
										TxtParValue01.setText("-");
									}

									try {
										// The raw value is shown multiplied by ten, so a stored 4
										// is displayed as "40".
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

							case 1:
								// Same two-row reduction as curOption 0, but with the top-loader
								// labels.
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
										// This branch has no range check before the lookup. An
										// out-of-range index throws inside the try and the row
										// shows "-" rather than keeping old text.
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

							case 2:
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

							case 7:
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

									// Parameter 0 indexes stylerCourseName directly. A value
									// outside the array falls through to "-".
									TxtParValue01.setText(getString(TextData.stylerCourseName[mDataList.parameters.get(0)]));
									TxtParValue01.setVisibility(View.VISIBLE);
								} catch (Exception e) {
									TxtParValue01.setText("-");
								}

								try {
									// A stored 0 is shown as "-". Any other value is formatted
									// with the hour label, so 3 becomes "3시간".
									if (mDataList.parameters.get(1) == 0)
										TxtParValue02.setText("-");
									else
										TxtParValue02.setText(String.format("%d시간", mDataList.parameters.get(1)));

								} catch (Exception e) {
									TxtParValue02.setText("-");
								}

								try {
									// Only one extra function is shown. The checks run in the
									// order parameter 2, 3, 4, and the first one equal to 1 wins.
									// Each branch hides the sibling text views it does not use, so
									// the three views never show at once.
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

									// Parameter 6 is a total in minutes, split here into hours and
									// remainder. 135 gives "2시간 15분", 120 gives "2시간", 39 gives
									// "39분" and 0 gives "-".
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

							case 4:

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

								// Both branches hide the row 1 name. The text is set only when
								// parameter 0 is non-zero. A missing parameter 0 here is not
								// caught and leaves SwitchView with an exception.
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

								// The value for row 1 stays hidden whatever parameter 0 holds.
								// When parameter 0 is 0, the lookup in DishWasherCycleName is
								// skipped entirely.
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
									// Each dishwasher lookup is bounded by the size its table is
									// indexed with here: below 3, 4, 2, 2 and 2. Larger values
									// leave the row's previous text in place.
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

				case 13:
					// Leaving the diagnosis resets the error-view flag and shuts down the receive
					// thread, the connection and the worker threads, in that order. No page view
					// is added and pageNow is left unchanged.
					mErrorViewStatus = false;
					// Region 1 additionally deletes the stored model selection. Other regions keep
					// it for the next session.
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

				case 50:
					// 40초 타이머 및 이미지 프로그래스 바 출력 부분
					progress_image.setBackgroundResource(mTick_progress[0]);

					// 분초 시간 표시 부분

					mtxtMin1.setText("0");
					mtxtMin2.setText("0");
					mtxtSec1.setText("4");
					mtxtSec2.setText("0");

					// The value 40 works together with the -3 stop value in TickThread. Changing
					// one changes both the length of the countdown and the number of message 6
					// ticks.
					mTickSec = 40;
					// A new TickThread is created on every visit because a Java Thread object
					// cannot be started a second time.
					mThread2 = new TickThread();
					PopupThreadStart();

					mMainFrame.addView(mviewsoundpro, -1, -1);
					pageNow = 50;
					break;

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

					// curOption values 11 to 14 fill the four visible rows with fixed sample text.
					// Any other value leaves the text the layout already held. Options 12 and 14
					// show identical content.
					if (curOption == 11) {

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

					if (curOption == 12) {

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

					if (curOption == 14) {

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

					if (curOption == 13) {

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

				case 111: // CODE 정보 표시 부분

					// The list, adapter and click listener are rebuilt on each visit to page 111,
					// which replaces the previous adapter. The names buffer is emptied before the
					// page is filled again.
					mList = (ListView) mMainView_err.findViewById(R.id.List);
					mListAdapter = new MyAdapter(this, R.layout.diagnosis_list_item);
					mList.setAdapter(mListAdapter);

					mListNames.clear();

					mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
							Log.e("SmartDiagnosis", "ItemSelect pos  : " + pos);

							// pos indexes mDataList.contentsNumbers directly. The list rows must
							// therefore be in the same order as contentsNumbers.
							mSelectedPos = pos;
							Log.i("SmartDiagnosis", "mSelectedPos >>> " + mSelectedPos);
							// The switch to page 4 comes first so that mMainView4 is initialised
							// and attached before its txtproblem text is written below.
							SwitchView(4);
							// State 1 takes its texts from the local symptom helpers. When
							// optCallSvc is set, it uses a fixed title from the string array
							// instead of the selected code.
							if (DIAGNOSIS_STATE == 1) { // 진단1.0 전용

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

								// An index of -1 or 1000 from getIndex selects the fallback title
								// from getEtcTitleString. Every other index uses the regular
								// symptom title.
								if ((mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == -1) || (mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == 1000)) {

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
					// The symptom settings are reset here when the list is first shown. They are
					// reset again when an item opens page 4.
					symptomSettingInitial();
					mMainFrame.addView(mMainView_err, -1, -1);

					pageNow = 111;
					break;
			}
		}
	}

}
