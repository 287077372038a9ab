/*
 * Keeps the selected region in static state and picks server addresses from it; setRegion changes
 * what every later getter returns.
 */
package com.lg.apps.lglaundrydiagnosis.global;

public class CRegion {

  public static final int KOREA = 1;
  public static final int US = 2;

  /**
   * Starts as US until setRegion is called.
   */
  private static int mRegion = US;

  public static final String MEMBERJOIN_KR_DOMAIN = "https://kr.member.example";
  private static final String MEMBERJOIN_DEV_KR_DOMAIN = "http://203.0.113.10:6030";
  private static final String MEMBERJOIN_DEV_US_DOMAIN = "http://203.0.113.10:6040";


  private static final String mServerKOREAURL = "https://server-kr.example:46030";
  private static final String mServerUSURL = "https://server-us.example:46030";

  public static final String MEMBERJOIN_US_DOMAIN = "https://us.member.example";

  public static void setRegion(int region) {
    mRegion = region;
  }

  public static int getRegion() {
    return mRegion;
  }

  /**
   * Any value other than KOREA, including unknown ones, gets the US address.
   */
  public static String getServerURL() {
    if( mRegion == KOREA )
      return mServerKOREAURL;
    else if( mRegion == US )
      return mServerUSURL;
    else
      return mServerUSURL;
  }

  /**
   * True selects the production member domain and false the development one; KOREA picks the
   * Korean entry, and every other value picks the US entry.
   */
  public static String getMemberServerURL( boolean real )
  {
    if( real ) // real url
    {
      if( mRegion == KOREA )
        return MEMBERJOIN_KR_DOMAIN;
      else if( mRegion == US )
        return MEMBERJOIN_US_DOMAIN;
      else
        return MEMBERJOIN_US_DOMAIN;
    }
    else // dev url
    {
      if( mRegion == KOREA )
        return MEMBERJOIN_DEV_KR_DOMAIN;
      else if( mRegion == US )
        return MEMBERJOIN_DEV_US_DOMAIN;
      else
        return MEMBERJOIN_DEV_US_DOMAIN;
    }
  }

}
