/*
 * Sets the inherited tables at construction. Logic n sits at position n-1, so logic 4 and 9 give
 * 1000 and logic 14 gives 11.
 */
package com.lg.apps.lglaundry.smartdiagnosis.model;

import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;

public class TopLoaderSymtomDataUS_13 extends ApplianceSymtomData {

  public TopLoaderSymtomDataUS_13() {
  // Paired by position with mIndex, 14 entries each.
  mLogic = new int[]
      { 1,2,3,4,5,6,7,8,9,10,
        11,12,13,14 };
  // 1000 is SVC_CALL; the rest run 0 to 11, so the symptom arrays need 12 entries.
  mIndex = new int[]
      { 0,1,2,1000,3,4,5,6,
        1000,7,8,9,10,11 };
  }
}
