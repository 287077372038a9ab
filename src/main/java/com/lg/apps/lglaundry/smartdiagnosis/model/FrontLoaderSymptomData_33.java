/*
 * Sets the inherited tables at construction. Logic n sits at position n-1, so logic 8 and 15 give
 * 1000 while logic 20 gives 17.
 */
package com.lg.apps.lglaundry.smartdiagnosis.model;

import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;

public class FrontLoaderSymptomData_33 extends ApplianceSymtomData {

  public FrontLoaderSymptomData_33() {
  // Paired by position with mIndex, 20 entries each.
  mLogic = new int[]
      { 1,2,3,4,5,6,7,8,9,10,
        11,12,13,14,15,16,17,18,19,20 };
  // 1000 is SVC_CALL; the rest run 0 to 17, so the symptom arrays need 18 entries.
  mIndex = new int[]
      { 0,1,2,3,4,5,6,1000,
        7,8,9,10,11,12,1000,13,
        14,15,16,17 };
  }
}
