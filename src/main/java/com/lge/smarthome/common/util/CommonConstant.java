/*
 * Shared string constants: Bundle extra keys for member credentials and numeric device-type codes
 * held as text.
 */
package com.lge.smarthome.common.util;

/**
 * Including important static fields of SmartHome Application.
 *
 */
public class CommonConstant {

    public static final String BUNDLE_EXTRA_KEY_MEMBER_ID = "mbrId";

    public static final String BUNDLE_EXTRA_KEY_MEMBER_PASSWORD = "mbrPwd";

    /**
     * The codes are strings, so comparisons must use equals rather than ==.
     */
    public static final String DEVICE_TYPE_CODE_SMARTPHONE = "790";

    // refrigerator
    public static final String DEVICE_TYPE_REFRIGERATOR = "101";

    // washer
    public static final String DEVICE_TYPE_WASHER = "201";

    // dryer
    public static final String DEVICE_TYPE_DRYER = "202";

    // oven
    public static final String DEVICE_TYPE_OVEN = "301";
}
