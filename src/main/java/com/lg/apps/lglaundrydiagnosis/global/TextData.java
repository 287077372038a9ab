/*
 * Maps diagnosis codes to string resource ids in static tables. The Front, Toploder, Dry and
 * Styler tables are read at column code-1, so front code 5 gives front_symptom_05 in row 0 and
 * front_solution_05 in row 3. Code 0, or a code past the row length, throws
 * ArrayIndexOutOfBoundsException: the limits are 26 codes for Front, 16 for Toploder, 14 for Dry
 * and 12 for Styler. Dishwasher codes skip numbers, so a code must first be found in row 0 and its
 * texts read at that column. Code 36 sits at column 2, and a code such as 2 or 42 has no column at
 * all.
 */
package com.lg.apps.lglaundrydiagnosis.global;

/**
 * String ids of the audible-diagnosis results and cycle options, indexed by the codes a diagnosis
 * gives.
 */
public class TextData {

	/**
	 * Rows: title, detail, cause, solution; column n-1 is result code n.
	 */
	public static final int[][] FrontResultArray = {
			{ R.string.front_symptom_01, R.string.front_symptom_02, R.string.front_symptom_03,
			R.string.front_symptom_04, R.string.front_symptom_05, R.string.front_symptom_06,
			R.string.front_symptom_07, R.string.front_symptom_08, R.string.front_symptom_09,
			R.string.front_symptom_10, R.string.front_symptom_11, R.string.front_symptom_12,
			R.string.front_symptom_13, R.string.front_symptom_14, R.string.front_symptom_15,
			R.string.front_symptom_16, R.string.front_symptom_17, R.string.front_symptom_18,
			R.string.front_symptom_19, R.string.front_symptom_20, R.string.front_symptom_21,
			R.string.front_symptom_22, R.string.front_symptom_23, R.string.front_symptom_24,
			R.string.front_symptom_25, R.string.front_symptom_26 },
			{ R.string.front_detail_symptom_01, R.string.front_detail_symptom_02,
			R.string.front_detail_symptom_03, R.string.front_detail_symptom_04,
			R.string.front_detail_symptom_05, R.string.front_detail_symptom_06,
			R.string.front_detail_symptom_07, R.string.front_detail_symptom_08,
			R.string.front_detail_symptom_09, R.string.front_detail_symptom_10,
			R.string.front_detail_symptom_11, R.string.front_detail_symptom_12,
			R.string.front_detail_symptom_13, R.string.front_detail_symptom_14,
			R.string.front_detail_symptom_15, R.string.front_detail_symptom_16,
			R.string.front_detail_symptom_17, R.string.front_detail_symptom_18,
			R.string.front_detail_symptom_19, R.string.front_detail_symptom_20,
			R.string.front_detail_symptom_21, R.string.front_detail_symptom_22,
			R.string.front_detail_symptom_23, R.string.front_detail_symptom_24,
			R.string.front_detail_symptom_25, R.string.front_detail_symptom_26 },
			{ R.string.front_cause_01, R.string.front_cause_02, R.string.front_cause_03,
			R.string.front_cause_04, R.string.front_cause_05, R.string.front_cause_06,
			R.string.front_cause_07, R.string.front_cause_08, R.string.front_cause_09,
			R.string.front_cause_10, R.string.front_cause_11, R.string.front_cause_12,
			R.string.front_cause_13, R.string.front_cause_14, R.string.front_cause_15,
			R.string.front_cause_16, R.string.front_cause_17, R.string.front_cause_18,
			R.string.front_cause_19, R.string.front_cause_20, R.string.front_cause_21,
			R.string.front_cause_22, R.string.front_cause_23, R.string.front_cause_24,
			R.string.front_cause_25, R.string.front_cause_26 },
			{ R.string.front_solution_01, R.string.front_solution_02, R.string.front_solution_03,
			R.string.front_solution_04, R.string.front_solution_05, R.string.front_solution_06,
			R.string.front_solution_07, R.string.front_solution_08, R.string.front_solution_09,
			R.string.front_solution_10, R.string.front_solution_11, R.string.front_solution_12,
			R.string.front_solution_13, R.string.front_solution_14, R.string.front_solution_15,
			R.string.front_solution_16, R.string.front_solution_17, R.string.front_solution_18,
			R.string.front_solution_19, R.string.front_solution_20, R.string.front_solution_21,
			R.string.front_solution_22, R.string.front_solution_23, R.string.front_solution_24,
			R.string.front_solution_25, R.string.front_solution_26 } };

	/**
	 * Same layout as FrontResultArray.
	 */
	public static final int[][] ToploderResultArray = {
			{ R.string.toploder_symptom_01, R.string.toploder_symptom_02, R.string.toploder_symptom_03,
			R.string.toploder_symptom_04, R.string.toploder_symptom_05, R.string.toploder_symptom_06,
			R.string.toploder_symptom_07, R.string.toploder_symptom_08, R.string.toploder_symptom_09,
			R.string.toploder_symptom_10, R.string.toploder_symptom_11, R.string.toploder_symptom_12,
			R.string.toploder_symptom_13, R.string.toploder_symptom_14, R.string.toploder_symptom_15,
			R.string.toploder_symptom_16 },
			{ R.string.toploder_detail_symptom_01, R.string.toploder_detail_symptom_02,
			R.string.toploder_detail_symptom_03, R.string.toploder_detail_symptom_04,
			R.string.toploder_detail_symptom_05, R.string.toploder_detail_symptom_06,
			R.string.toploder_detail_symptom_07, R.string.toploder_detail_symptom_08,
			R.string.toploder_detail_symptom_09, R.string.toploder_detail_symptom_10,
			R.string.toploder_detail_symptom_11, R.string.toploder_detail_symptom_12,
			R.string.toploder_detail_symptom_13, R.string.toploder_detail_symptom_14,
			R.string.toploder_detail_symptom_15, R.string.toploder_detail_symptom_16 },
			{ R.string.toploder_cause_01, R.string.toploder_cause_02, R.string.toploder_cause_03,
			R.string.toploder_cause_04, R.string.toploder_cause_05, R.string.toploder_cause_06,
			R.string.toploder_cause_07, R.string.toploder_cause_08, R.string.toploder_cause_09,
			R.string.toploder_cause_10, R.string.toploder_cause_11, R.string.toploder_cause_12,
			R.string.toploder_cause_13, R.string.toploder_cause_14, R.string.toploder_cause_15,
			R.string.toploder_cause_16 },
			{ R.string.toploder_solution_01, R.string.toploder_solution_02,
			R.string.toploder_solution_03, R.string.toploder_solution_04,
			R.string.toploder_solution_05, R.string.toploder_solution_06,
			R.string.toploder_solution_07, R.string.toploder_solution_08,
			R.string.toploder_solution_09, R.string.toploder_solution_10,
			R.string.toploder_solution_11, R.string.toploder_solution_12,
			R.string.toploder_solution_13, R.string.toploder_solution_14,
			R.string.toploder_solution_15, R.string.toploder_solution_16 } };

	/**
	 * Same layout as FrontResultArray.
	 */
	public static final int[][] DryResultArray = {
			{ R.string.dry_symptom_01, R.string.dry_symptom_02, R.string.dry_symptom_03,
			R.string.dry_symptom_04, R.string.dry_symptom_05, R.string.dry_symptom_06,
			R.string.dry_symptom_07, R.string.dry_symptom_08, R.string.dry_symptom_09,
			R.string.dry_symptom_10, R.string.dry_symptom_11, R.string.dry_symptom_12,
			R.string.dry_symptom_13, R.string.dry_symptom_14 },
			{ R.string.dry_detail_symptom_01, R.string.dry_detail_symptom_02,
			R.string.dry_detail_symptom_03, R.string.dry_detail_symptom_04,
			R.string.dry_detail_symptom_05, R.string.dry_detail_symptom_06,
			R.string.dry_detail_symptom_07, R.string.dry_detail_symptom_08,
			R.string.dry_detail_symptom_09, R.string.dry_detail_symptom_10,
			R.string.dry_detail_symptom_11, R.string.dry_detail_symptom_12,
			R.string.dry_detail_symptom_13, R.string.dry_detail_symptom_14 },
			{ R.string.dry_cause_01, R.string.dry_cause_02, R.string.dry_cause_03, R.string.dry_cause_04,
			R.string.dry_cause_05, R.string.dry_cause_06, R.string.dry_cause_07, R.string.dry_cause_08,
			R.string.dry_cause_09, R.string.dry_cause_10, R.string.dry_cause_11, R.string.dry_cause_12,
			R.string.dry_cause_13, R.string.dry_cause_14 },
			{ R.string.dry_solution_01, R.string.dry_solution_02, R.string.dry_solution_03,
			R.string.dry_solution_04, R.string.dry_solution_05, R.string.dry_solution_06,
			R.string.dry_solution_07, R.string.dry_solution_08, R.string.dry_solution_09,
			R.string.dry_solution_10, R.string.dry_solution_11, R.string.dry_solution_12,
			R.string.dry_solution_13, R.string.dry_solution_14 } };

	/**
	 * Same layout as FrontResultArray.
	 */
	public static final int[][] StylerResultArray = {
			{ R.string.styler_symptom_01, R.string.styler_symptom_02, R.string.styler_symptom_03,
			R.string.styler_symptom_04, R.string.styler_symptom_05, R.string.styler_symptom_06,
			R.string.styler_symptom_07, R.string.styler_symptom_08, R.string.styler_symptom_09,
			R.string.styler_symptom_10, R.string.styler_symptom_11, R.string.styler_symptom_12 },
			{ R.string.styler_detail_symptom_01, R.string.styler_detail_symptom_02,
			R.string.styler_detail_symptom_03, R.string.styler_detail_symptom_04,
			R.string.styler_detail_symptom_05, R.string.styler_detail_symptom_06,
			R.string.styler_detail_symptom_07, R.string.styler_detail_symptom_08,
			R.string.styler_detail_symptom_09, R.string.styler_detail_symptom_10,
			R.string.styler_detail_symptom_11, R.string.styler_detail_symptom_12 },
			{ R.string.styler_cause_01, R.string.styler_cause_02, R.string.styler_cause_03,
			R.string.styler_cause_04, R.string.styler_cause_05, R.string.styler_cause_06,
			R.string.styler_cause_07, R.string.styler_cause_08, R.string.styler_cause_09,
			R.string.styler_cause_10, R.string.styler_cause_11, R.string.styler_cause_12 },
			{ R.string.styler_solution_01, R.string.styler_solution_02, R.string.styler_solution_03,
			R.string.styler_solution_04, R.string.styler_solution_05, R.string.styler_solution_06,
			R.string.styler_solution_07, R.string.styler_solution_08, R.string.styler_solution_09,
			R.string.styler_solution_10, R.string.styler_solution_11, R.string.styler_solution_12 } };

	/**
	 * Row 0 holds the result codes; rows 1 to 4 the title, detail, cause and solution of each.
	 */
	public static final int[][] DishwasherResultArray = {
			{ 1, 9, 36, 37, 38, 39, 40, 41, 43, 45, 50, 51, 52, 53, 54, 55, 56, 58, 59, 61, 63 },
			{ R.string.dish_symptom_01, R.string.dish_symptom_09, R.string.dish_symptom_36,
			R.string.dish_symptom_37, R.string.dish_symptom_38, R.string.dish_symptom_39,
			R.string.dish_symptom_40, R.string.dish_symptom_41, R.string.dish_symptom_43,
			R.string.dish_symptom_45, R.string.dish_symptom_50, R.string.dish_symptom_51,
			R.string.dish_symptom_52, R.string.dish_symptom_53, R.string.dish_symptom_54,
			R.string.dish_symptom_55, R.string.dish_symptom_56, R.string.dish_symptom_58,
			R.string.dish_symptom_59, R.string.dish_symptom_61, R.string.dish_symptom_63 },
			{ R.string.dish_detail_symptom_01, R.string.dish_detail_symptom_09,
			R.string.dish_detail_symptom_36, R.string.dish_detail_symptom_37,
			R.string.dish_detail_symptom_38, R.string.dish_detail_symptom_39,
			R.string.dish_detail_symptom_40, R.string.dish_detail_symptom_41,
			R.string.dish_detail_symptom_43, R.string.dish_detail_symptom_45,
			R.string.dish_detail_symptom_50, R.string.dish_detail_symptom_51,
			R.string.dish_detail_symptom_52, R.string.dish_detail_symptom_53,
			R.string.dish_detail_symptom_54, R.string.dish_detail_symptom_55,
			R.string.dish_detail_symptom_56, R.string.dish_detail_symptom_58,
			R.string.dish_detail_symptom_59, R.string.dish_detail_symptom_61,
			R.string.dish_detail_symptom_63 },
			{ R.string.dish_cause_01, R.string.dish_cause_09, R.string.dish_cause_36,
			R.string.dish_cause_37, R.string.dish_cause_38, R.string.dish_cause_39,
			R.string.dish_cause_40, R.string.dish_cause_41, R.string.dish_cause_43,
			R.string.dish_cause_45, R.string.dish_cause_50, R.string.dish_cause_51,
			R.string.dish_cause_52, R.string.dish_cause_53, R.string.dish_cause_54,
			R.string.dish_cause_55, R.string.dish_cause_56, R.string.dish_cause_58,
			R.string.dish_cause_59, R.string.dish_cause_61, R.string.dish_cause_63 },
			{ R.string.dish_solution_01, R.string.dish_solution_09, R.string.dish_solution_36,
			R.string.dish_solution_37, R.string.dish_solution_38, R.string.dish_solution_39,
			R.string.dish_solution_40, R.string.dish_solution_41, R.string.dish_solution_43,
			R.string.dish_solution_45, R.string.dish_solution_50, R.string.dish_solution_51,
			R.string.dish_solution_52, R.string.dish_solution_53, R.string.dish_solution_54,
			R.string.dish_solution_55, R.string.dish_solution_56, R.string.dish_solution_58,
			R.string.dish_solution_59, R.string.dish_solution_61, R.string.dish_solution_63 } };

	/**
	 * Six ids, with wash_index_01 at position 0 and _06 at position 5, so a value counted from 1
	 * must drop by one first. No index is checked here, so 6 or -1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] WashIndexArray = { R.string.wash_index_01, R.string.wash_index_02, R.string.wash_index_03,
			R.string.wash_index_04, R.string.wash_index_05, R.string.wash_index_06 };

	/**
	 * Same shape as WashIndexArray: six ids, with soil_level_index_01 at position 0. Any index
	 * outside 0 to 5 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] SoilLevelIndexArray = { R.string.soil_level_index_01, R.string.soil_level_index_02, R.string.soil_level_index_03,
			R.string.soil_level_index_04, R.string.soil_level_index_05, R.string.soil_level_index_06 };

	/**
	 * Six ids, with chime_index_01 at position 0. This array is one longer than
	 * DryerChimeIndexArray, so an index of 5 works here but fails on that one.
	 */
	public static final int[] ChimeIndexArray = { R.string.chime_index_01, R.string.chime_index_02, R.string.chime_index_03,
			R.string.chime_index_04, R.string.chime_index_05, R.string.chime_index_06 };

	/**
	 * Eleven ids, the longest of the option arrays, running from dry_level_index_01 at position 0
	 * to _11 at position 10. An index taken from a six-entry array always fits here, but the
	 * reverse does not hold.
	 */
	public static final int[] DryLevelIndexArray = { R.string.dry_level_index_01, R.string.dry_level_index_02, R.string.dry_level_index_03,
			R.string.dry_level_index_04, R.string.dry_level_index_05, R.string.dry_level_index_06,
			R.string.dry_level_index_07, R.string.dry_level_index_08, R.string.dry_level_index_09,
			R.string.dry_level_index_10, R.string.dry_level_index_11 };

	/**
	 * Six ids, with temp_contol_index_01 at position 0. Valid positions run from 0 to 5.
	 */
	public static final int[] TempControlIndexArray = { R.string.temp_contol_index_01, R.string.temp_contol_index_02,
			R.string.temp_contol_index_03, R.string.temp_contol_index_04,
			R.string.temp_contol_index_05, R.string.temp_contol_index_06 };

	/**
	 * Five ids, covering positions 0 to 4 only. Position 5, which is valid in the six-entry chime
	 * array, throws ArrayIndexOutOfBoundsException here.
	 */
	public static final int[] DryerChimeIndexArray = { R.string.dryer_chime_index_01, R.string.dryer_chime_index_02,
			R.string.dryer_chime_index_03, R.string.dryer_chime_index_04,
			R.string.dryer_chime_index_05 };

	/**
	 * Twenty ids that start at styler_setting_course_00, so position n holds course_n and a course
	 * number indexes the array with no offset. Valid numbers run from 0 to 19.
	 */
	public static final int[] stylerCourseName = { R.string.styler_setting_course_00, R.string.styler_setting_course_01,
			R.string.styler_setting_course_02, R.string.styler_setting_course_03,
			R.string.styler_setting_course_04, R.string.styler_setting_course_05,
			R.string.styler_setting_course_06, R.string.styler_setting_course_07,
			R.string.styler_setting_course_08, R.string.styler_setting_course_09,
			R.string.styler_setting_course_10, R.string.styler_setting_course_11,
			R.string.styler_setting_course_12, R.string.styler_setting_course_13,
			R.string.styler_setting_course_14, R.string.styler_setting_course_15,
			R.string.styler_setting_course_16, R.string.styler_setting_course_17,
			R.string.styler_setting_course_18, R.string.styler_setting_course_19 };

	/**
	 * Eight ids that start at dish_cycle_name0, so position n holds name n with no offset. Valid
	 * values run from 0 to 7.
	 */
	public static final int[] DishWasherCycleName = { R.string.dish_cycle_name0, R.string.dish_cycle_name1, R.string.dish_cycle_name2,
			R.string.dish_cycle_name3, R.string.dish_cycle_name4, R.string.dish_cycle_name5,
			R.string.dish_cycle_name6, R.string.dish_cycle_name7 };

	/**
	 * Three ids at positions 0 to 2. Any value of 3 or more throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] DishWasherHalfload = { R.string.dishwasher_Halfload_01, R.string.dishwasher_Halfload_02,
			R.string.dishwasher_Halfload_03 };

	/**
	 * Four ids at positions 0 to 3, with dishwasher_Rinse_01 first.
	 */
	public static final int[] DishWasherRinse = { R.string.dishwasher_Rinse_01, R.string.dishwasher_Rinse_02, R.string.dishwasher_Rinse_03,
			R.string.dishwasher_Rinse_04 };

	/**
	 * Four ids at positions 0 to 3, the same length as DishWasherRinse.
	 */
	public static final int[] DishWasherSpray = { R.string.dishwasher_Spray_01, R.string.dishwasher_Spray_02, R.string.dishwasher_Spray_03,
			R.string.dishwasher_Spray_04 };

	/**
	 * Two ids, so an index of 0 or 1 picks an entry directly and an index of 2 throws.
	 */
	public static final int[] DishWasherEco = { R.string.dishwasher_Eco_01, R.string.dishwasher_Eco_02 };

	/**
	 * Two ids at positions 0 and 1, with dishwasher_UV_01 first.
	 */
	public static final int[] DishWasherUV = { R.string.dishwasher_UV_01, R.string.dishwasher_UV_02 };

	/**
	 * Two ids at positions 0 and 1, with dishwasher_Child_01 first.
	 */
	public static final int[] DishWasherChild = { R.string.dishwasher_Child_01, R.string.dishwasher_Child_02 };

}
