/*
 * Sets the inherited tables at construction. Logic n sits at position n-1, so logic 5 and 13 both
 * give 1000 while logic 6 gives 4.
 */
package com.lg.apps.lglaundry.smartdiagnosis.model;

import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;

public class DishWasherSymtomData_1036 extends ApplianceSymtomData {

  public DishWasherSymtomData_1036() {
  // Paired by position with mIndex, 15 entries each.
  mLogic = new int[]
      { 1,2,3,4,5,6,7,8,9,10,
        11,12,13,14,15 };
  // 1000 is SVC_CALL; the rest run 0 to 12, so the symptom arrays need 13 entries.
  mIndex = new int[]
      { 0,1,2,3,1000,4,5,6,
        7,8,9,10,1000,11,12 };
  }
}
