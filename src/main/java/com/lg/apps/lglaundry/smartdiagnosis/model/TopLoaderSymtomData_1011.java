/*
 * Sets the parallel lookup tables that getIndex uses for this top-loader model.
 */
package com.lg.apps.lglaundry.smartdiagnosis.model;

import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;

public class TopLoaderSymtomData_1011 extends ApplianceSymtomData {

  public TopLoaderSymtomData_1011() {
  mLogic = new int[]
      { 1,2,3,4,5,6,7,10,11,12,
        13,14,15,16,17            };
  // Code 12 is at position 9 and maps to 1000 (SVC_CALL); an absent code such as 8 gives NORMAL.
  mIndex = new int[]
      { 0,1,2,3,4,5,6,7,
        8,1000,9,10,11,1000,12    };
  }
}
