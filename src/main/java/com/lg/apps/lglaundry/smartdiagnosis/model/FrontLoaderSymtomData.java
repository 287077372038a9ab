/*
 * Sets the inherited tables at construction. Logic n sits at position n-1, so logic 5 and 11 give
 * 1000 and logic 16 gives 13.
 */
package com.lg.apps.lglaundry.smartdiagnosis.model;

import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;

public class FrontLoaderSymtomData extends ApplianceSymtomData {

  public FrontLoaderSymtomData() {
  // Paired by position with mIndex, 16 entries each.
  mLogic = new int[]
      { 1,2,3,4,5,6,7,8,9,10,
        11,12,13,14,15,16 };
  // 1000 is SVC_CALL; the rest run 0 to 13, so the symptom arrays need 14 entries.
  mIndex = new int[]
      { 0,1,2,3,1000,4,5,6,
        7,8,1000,9,10,11,12,13 };
  }
}
