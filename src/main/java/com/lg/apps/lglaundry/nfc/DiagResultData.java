/*
 * Holds a diagnosis result as two lists filled by SetData. SetData clears both lists first, so a
 * reused object keeps nothing from an earlier run. CheckData is called after it so the symptom
 * list is never empty. getViewCycleOptionStatus turns a status number into a string id by a
 * bounds-checked table lookup.
 */
package com.lg.apps.lglaundry.nfc;

import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;
import com.lg.apps.lglaundrydiagnosis.global.R;

import java.util.ArrayList;

/**
 * The result of one diagnosis: the symptom codes found, in order, and the cycle parameters by slot.
 */
public class DiagResultData {

	/**
	 * Status_Info values 1 to 12 name the cycle step the appliance was in.
	 */
	private static final int[] STATUS_TEXT = { R.string.common_smartdiagnosis_status01,
			R.string.common_smartdiagnosis_status02, R.string.common_smartdiagnosis_status03,
			R.string.common_smartdiagnosis_status04, R.string.common_smartdiagnosis_status05,
			R.string.common_smartdiagnosis_status06, R.string.common_smartdiagnosis_status07,
			R.string.common_smartdiagnosis_status08, R.string.common_smartdiagnosis_status09,
			R.string.common_smartdiagnosis_status10, R.string.common_smartdiagnosis_status11,
			R.string.common_smartdiagnosis_status12 };

	public ArrayList<Integer> contentsNumbers = new ArrayList<Integer>();
	public ArrayList<Integer> parameters = new ArrayList<Integer>();

	/**
	 * A code of 0 is an empty slot and is not kept. Parameters keep their slot numbers.
	 */
	public void SetData(int[] contents, int[] params) {
		contentsNumbers.clear();
		parameters.clear();
		for (int i = 0; i < contents.length; i++) {
			// For contents {0,5,0,7} the list becomes [5,7]. An all-zero array leaves it empty,
			// which CheckData then fills.
			if (contents[i] != 0)
				contentsNumbers.add(contents[i]);
		}
		for (int i = 0; i < params.length; i++) {
			parameters.add(params[i]);
		}
	}

	/**
	 * With no code found, the result holds the one normal entry, so the list has a row to show.
	 */
	public void CheckData(int diagnosisState) {
		if (contentsNumbers.isEmpty())
			contentsNumbers.add(ApplianceSymtomData.NORMAL);
	}

	/**
	 * The string id of a Status_Info value, or -1 when the value names no step.
	 */
	public int getViewCycleOptionStatus(int status, int productNum) {
		// Status 1 reads position 0 (status01) and status 12 reads position 11. Status 0 or 13
		// falls outside the table and gives -1 instead of throwing.
		if (status < 1 || status > STATUS_TEXT.length)
			return -1;
		return STATUS_TEXT[status - 1];
	}
}
