/*
 * Holds one process-wide set of login fields, created lazily by getInstance, so every caller that
 * reads or writes these values shares the same object.
 */
package com.lge.smarthome.common.model;

public class LoginVO {
    
    private static LoginVO sInstance;
    private String mbrId;
    private String loginAuthNum;
    private String authYn;
    private String mbrNum;
    /**
     * All fields stay null until their setter is called, so getters return null before login data
     * has been stored.
     */
    private String clsAgrYn;
    
    public static LoginVO getInstance() {
        if (sInstance == null) {
            sInstance = new LoginVO();
        }
        return sInstance;
    }
    
    /**
     * The private constructor leaves getInstance as the only way to obtain an instance.
     */
    private LoginVO() {}

    public String getMbrId() {
        return mbrId;
    }

    public void setMbrId(String mbrId) {
        this.mbrId = mbrId;
    }

    public String getLoginAuthNum() {
        return loginAuthNum;
    }

    public void setLoginAuthNum(String loginAuthNum) {
        this.loginAuthNum = loginAuthNum;
    }

    public String getAuthYn() {
        return authYn;
    }

    public void setAuthYn(String authYn) {
        this.authYn = authYn;
    }

    public String getMbrNum() {
        return mbrNum;
    }

    public void setMbrNum(String mbrNum) {
        this.mbrNum = mbrNum;
    }

    public String getClsAgrYn() {
        return clsAgrYn;
    }

    public void setClsAgrYn(String clsAgrYn) {
        this.clsAgrYn = clsAgrYn;
    }
}
