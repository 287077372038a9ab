/*
 * Sets the inherited tables at construction. Logic n sits at position n-1, so logic 7 and 13 give
 * 1000 while logic 17 gives 14.
 */
package com.lg.apps.lglaundry.smartdiagnosis.model;

import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;

public class FrontLoaderSymtomDataUS_11 extends ApplianceSymtomData {

  public FrontLoaderSymtomDataUS_11() {
  // Paired by position with mIndex, 17 entries each.
  mLogic = new int[]
      { 1,2,3,4,5,6,7,8,9,10,
        11,12,13,14,15,16,17 };
  // 1000 is SVC_CALL; the rest run 0 to 14, so the symptom arrays need 15 entries.
  mIndex = new int[]
      { 0,1,2,3,4,5,1000,6,
        7,8,9,10,1000,11,12,13,
        14 };
  }
}
