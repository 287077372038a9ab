/*
 * Turns a symptom code into an index, and the index into message strings. A subclass fills mLogic
 * and mIndex with parallel arrays. getIndex maps a code to its index, and the getters read the
 * string arrays passed in through the setters. Two reserved results bypass those arrays: NORMAL
 * when the code is not listed, and SVC_CALL for codes whose table entry is 1000.
 */
package com.lg.apps.lglaundrydiagnosis.global;

public class ApplianceSymtomData {

  public static final int NORMAL   = -1;
  /**
   * The getters never use these two values as array positions; SVC_CALL equals the 1000 entries in
   * the subclass tables.
   */
  public static final int SVC_CALL = 1000;

  protected int[] mLogic;
  protected int[] mIndex;
  protected String[] mSytomDetail;
  protected String[] mSytomTtile;
  protected String[] mSytomCause;
  protected String[] mSytomSoultion;
  protected String[] mEtc;
  protected String[] mEtcTitle;

  /**
   * The setters store the caller's array reference; each getter needs its array set first, or the
   * array access throws NullPointerException.
   */
  public void setmSytomDetail(String[] _mSytomDetail) {
    mSytomDetail = _mSytomDetail;
  }
  public void setmSytomTtile(String[] _mSytomTtile) {
    mSytomTtile = _mSytomTtile;
  }
  public void setmSytomCause(String[] _mSytomCause) {
    mSytomCause = _mSytomCause;
  }
  public void setmSytomSoultion(String[] _mSytomSoultion) {
    mSytomSoultion = _mSytomSoultion;
  }
  public void setmEtc(String[] _mEtc) {
    mEtc = _mEtc;
  }
  public void setmEtcTitle(String[] _mEtcTitle) {
    mEtcTitle = _mEtcTitle;
  }

  /**
   * Linear search where the first matching code wins and an unlisted code returns NORMAL; mIndex
   * must be at least as long as mLogic.
   */
  public int getIndex(int whatIs) {
    int returnIndex = NORMAL;
    for(int i=0; i<mLogic.length; i++) {
      if( mLogic[i] == whatIs ) {
        returnIndex = mIndex[i];
        break;
       }
     }
    return returnIndex;
  }

  public String getSytomDetail(int whatIs) {
    if (whatIs == NORMAL || whatIs == SVC_CALL) {
      return null;
    }  else {
      return mSytomDetail[whatIs];
    }
  }
  public String getSytomTtile(int whatIs) {
    if (whatIs == NORMAL) {
      return "No problem";
    }  else if(whatIs == SVC_CALL) {
      return "Complete";
    }  else {
      return mSytomTtile[whatIs];
    }
  }
  public String getSytomCause(int whatIs) {
    if (whatIs == NORMAL || whatIs == SVC_CALL) {
      return null;
    }  else {
      return mSytomCause[whatIs];
    }
  }
  public String getSytomSoultion(int whatIs) {
    if (whatIs == NORMAL || whatIs == SVC_CALL) {
      return null;
    }  else {
      return mSytomSoultion[whatIs];
    }
  }
  /**
   * Any value other than NORMAL, including SVC_CALL, selects the second entry.
   */
  public String getEtcString(int whatIs) {
    if (whatIs == NORMAL) {
      return mEtc[0];
    }  else {
      return mEtc[1];
    }
  }
  public String getEtcTitleString(int whatIs) {
    if (whatIs == NORMAL) {
      return mEtcTitle[0];
    }  else {
      return mEtcTitle[1];
    }
  }
}
