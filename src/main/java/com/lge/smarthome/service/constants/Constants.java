/*
 * Process-wide result codes, device type codes and the current server URL and port. The URL and
 * port start at the North America real values and are overwritten by SmartHomeService on each
 * bind.
 */
package com.lge.smarthome.service.constants;

public class Constants {

    private static final String TAG = Constants.class.getSimpleName();

    /* 공통 */
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAIL = -1;

    /* 장비 타입 */
    public static final String DEVICE_TYPE_REFRIGERATOR = "101"; // 냉장고
    public static final String DEVICE_TYPE_WASHER = "201"; // 세탁기
    public static final String DEVICE_TYPE_DRYER = "202"; // 건조기
    public static final String DEVICE_TYPE_OVEN = "301"; // 오븐

    /* Static address of ThinQ Server */
    public static String SMART_HOME_SERVER_URL = ServerConstants.DOMAIN_URL_NORTHAMERICA_REAL;
    public static int SMART_HOME_SERVER_PORT = ServerConstants.DOMAIN_PORT_NORTHAMERICA_REAL;

    /**
     * Only the in-memory field changes here; saving the value is the job of
     * SmartHomeSharedPreference.
     */
    public static void setSmartHomeServerUrl(String url){
        SMART_HOME_SERVER_URL = url;
    }

    public static void setSmartHomeServerPort(int port){
        SMART_HOME_SERVER_PORT = port;
    }

}
