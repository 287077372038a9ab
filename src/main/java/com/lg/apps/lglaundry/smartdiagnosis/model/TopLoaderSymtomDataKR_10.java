/*
 * Sets the inherited tables at construction. Logic n sits at position n-1, so logic 3 and 8 give
 * 1000 and logic 12 gives 9.
 */
package com.lg.apps.lglaundry.smartdiagnosis.model;

import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;

public class TopLoaderSymtomDataKR_10 extends ApplianceSymtomData {

  public TopLoaderSymtomDataKR_10() {
  // Paired by position with mIndex, 12 entries each.
  mLogic = new int[]
      { 1,2,3,4,5,6,7,8,9,10,
        11,12 };
  // 1000 is SVC_CALL; the rest run 0 to 9, so the symptom arrays need 10 entries.
  mIndex = new int[]
      { 0,1,1000,2,3,4,5,1000,
        6,7,8,9 };
  }
}
