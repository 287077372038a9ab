/*
 * Defines the parallel code and index tables that getIndex searches for this top-loader model.
 */
package com.lg.apps.lglaundry.smartdiagnosis.model;

import com.lg.apps.lglaundrydiagnosis.global.ApplianceSymtomData;

public class TopLoaderSymtomData_1031 extends ApplianceSymtomData {

  public TopLoaderSymtomData_1031() {
  mLogic = new int[]
      { 1,2,3,4,5,7,8,9,10,11,
        12,14,15,16,17,19,20,22,
        23,24,25,26,27,28,29,30,
        31,32,33,34,35,36,37,38,
        39,40,41,42,43            };
  // Matches mLogic by position; the highest real index is 31, so each message array needs at least
  // 32 entries.
  mIndex = new int[]
      { 0,1,2,3,4,5,6,7,
        8,9,10,11,12,13,14,15,
        16,17,1000,18,19,20,21,22,
        23,24,1000,25,26,27,28,1000,
        29,1000,30,1000,1000,31,1000 };
  }
}
