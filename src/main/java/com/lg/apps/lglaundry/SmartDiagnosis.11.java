package com.lg.apps.lglaundry;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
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
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;

/**
 * Smart diagnosis screen. Holds, among others, the method that picks the
 * diagnosis symptom data set for a given product number and fills it from resources.
 */
public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {

	// language code of the device locale, e.g. "ko"
	static String lancode;

	/**
	 * Builds a new symptom data object for a product number and fills its six string arrays
	 * (cause, detail, solution, title, etc and etc title) from the app resources. It never returns
	 * null, because numbers with no case fall to the default branch. _context must be non-null
	 * since every branch reads its resources, and a missing array id makes getStringArray throw
	 * Resources.NotFoundException.
	 */
	public static ApplianceSymtomData setSymtomToProductType(
			final int productNum, final Context _context) {

		ApplianceSymtomData mAppliance;

		// Most families accept both a two-digit number and the same number plus 500, so 8 and 508
		// both pick TopLoaderSymtomDataUS_8. The 10xx numbers match only themselves.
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

			// Every branch, US or KR, sets this same EtcTitle array. Only the Etc array varies,
			// between US_Appliance_Daig2_Etc and KR_FrontLoader515_Daig2_Etc.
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

			// lancode is a static field read here with no null check, so it must be set before
			// this method is called with 10 or 510, or the call throws NullPointerException. This
			// is the only branch whose arrays depend on the device language: "ko" gets the KR etc
			// list, and every other code gets the US one.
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

		// 520 shares the 515 data set even though it has no matching two-digit number.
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

		// Only 525 selects this set, because 25 has no case of its own. It reuses the 515 Etc and
		// EtcTitle arrays.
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

		// These six numbers share one data set. None of them has a two-digit alias, so 11 does not
		// come here and falls to the default branch.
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

		// The dryer set covers 9, 18, 509 and 518, and each number must be listed here for it to
		// match.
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

		// Only 523 and 516 reach the dishwasher set. 16 has no case and falls to the default
		// branch.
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

		// The 10xx branches load Diag3 arrays rather than Daig2 ones and log the chosen number.
		// They still take Etc and EtcTitle from the shared KR 515 arrays.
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
		// Any number without a case, including 0, negatives, 11, 16 and 25, gets the same data set
		// as 514 and 14. A new product number therefore shows the US front loader symptoms until
		// it gets its own case.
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

		// Each call returns a newly created instance, so the result is never shared with earlier
		// calls.
		return mAppliance;
	}

}
