/*
 * Calls SmartDiagnosis's static decoding steps and DiagResultData directly, without the audio
 * path. It covers logic lists, the symptom tables of each product, where frame bytes land in the
 * parameter slots, and how results treat empty codes. The frames come from ToneSignal, so their
 * checksums are correct.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.ToneSignal;
import com.lg.apps.lglaundry.nfc.DiagResultData;
import com.lg.apps.lglaundry.smartdiagnosis.model.FrontLoaderSymtomData;
import com.lg.apps.lglaundry.smartdiagnosis.model.FrontLoaderSymtomDataUS;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiagnosisRulesTest {
	/**
	 * Product numbers whose symptom tables must cover every code in their logic list.
	 */
	static final int[] PRODUCTS = { 8, 508, 13, 513, 10, 510, 15, 515, 520, 525, 14, 514, 511, 517, 521, 524, 526,
			527, 9, 18, 509, 518, 516, 523, 1033, 1031, 1036, 1011 };

	@Test
	public void logicListsEndAtTheMarkerAndEmptySlotsBecomeNormalCodes() {
		// -1 ends the list and 0 becomes 1100, the code read as no problem, so [500, 0, -1, 7]
		// gives [500, 1100].
		assertArrayEquals(new int[] { 500, 1100 }, SmartDiagnosis.changeLogic(new int[] { 500, 0, -1, 7 }));
		// A list that ends at its first entry gives three zeros.
		assertArrayEquals(new int[] { 0, 0, 0 }, SmartDiagnosis.changeLogic(new int[] { -1, 4 }));
	}

	@Test
	public void everyCodeOfEveryProductHasItsTexts() {
		// the screen sets the language the 510 texts depend on
		Context context = Robolectric.buildActivity(SmartDiagnosis.class).setup().get();
		for (int product : PRODUCTS) {
			ApplianceSymtomData data = SmartDiagnosis.setSymtomToProductType(product, context);
			for (int code : data.mLogic) {
				// Each code maps to an index into the product's tables.
				int index = data.getIndex(code);
				assertNotNull(product + "/" + code, data.getSytomTtile(index));
				// A service call has only a title; every other code also needs detail, cause and
				// solution.
				if (index == ApplianceSymtomData.SVC_CALL) {
					assertEquals("Service call needed", data.getEtcTitleString(index));
				} else {
					assertNotNull(data.getSytomDetail(index) + data.getSytomCause(index) + data.getSytomSoultion(index));
				}
			}
			assertEquals("No problem found", data.getEtcTitleString(data.getIndex(1100)));
		}
		assertEquals(FrontLoaderSymtomData.class, SmartDiagnosis.setSymtomToProductType(520, context).getClass());
		assertEquals(FrontLoaderSymtomDataUS.class, SmartDiagnosis.setSymtomToProductType(11, context).getClass());
	}

	@Test
	public void parametersLandInTheSlotsOfTheirProduct() {
		byte[] frame = ToneSignal.ver3Frame(509, new int[] { 1 }, 2, 3, 4, 0, 5);
		int[] slots = new int[12];
		SmartDiagnosis.getParamaterProduct(frame, 509, slots);
		// For 509 the course goes to slot 1, opt2 and opt3 to slots 2 and 3, and the counter to
		// slot 6.
		assertArrayEquals(new int[] { 0, 2, 3, 4, 0, 0, 5, 0, 0, 0, 0, 0 }, slots);

		Arrays.fill(slots, 0);
		SmartDiagnosis.getParamaterProduct(ToneSignal.qfskFrame(517, 1, 2, 3, 4, 6, 5), 517, slots);
		// For 517 the same values fill slots 1 to 3, the counter goes to slot 5, and opt4 is not
		// kept.
		assertArrayEquals(new int[] { 0, 2, 3, 4, 0, 5, 0, 0, 0, 0, 0, 0 }, slots);

		byte[] status = ToneSignal.bfskFrame(0, new int[0], new int[0]);
		// Byte 21 lies past the ten parameter bytes; adding 3 to the last byte keeps the checksum
		// correct for this raised byte.
		status[21] = 3;
		status[59] += 3;
		Arrays.fill(slots, 0);
		SmartDiagnosis.getParamaterProduct(status, 518, slots);
		// For 518 that byte lands in slot 11.
		assertEquals(3, slots[11]);
	}

	@Test
	public void aResultKeepsTheFoundCodesAndAnEmptyOneReadsNormal() {
		DiagResultData result = new DiagResultData();
		result.SetData(new int[] { 0, 5, 0, 7 }, new int[] { 1, 2 });
		// SetData drops the zero codes and keeps the parameters as given.
		assertEquals(Arrays.asList(5, 7), result.contentsNumbers);
		assertEquals(Arrays.asList(1, 2), result.parameters);

		result.SetData(new int[10], new int[10]);
		// With no code left, CheckData leaves NORMAL as the only content.
		result.CheckData(2);
		assertEquals(Arrays.asList(ApplianceSymtomData.NORMAL), result.contentsNumbers);

		assertEquals(R.string.common_smartdiagnosis_status03, result.getViewCycleOptionStatus(3, 508));
		// Status values 0 and 13 for product 508 give -1, meaning no text.
		assertEquals(-1, result.getViewCycleOptionStatus(0, 508));
		assertEquals(-1, result.getViewCycleOptionStatus(13, 508));
	}
}
