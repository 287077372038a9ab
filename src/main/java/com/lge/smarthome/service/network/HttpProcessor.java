/*
 * Starts each login or logout request on a new LoginThread and returns at once; the outcome
 * reaches the caller only through the IUserServiceListener passed in. The singleton holds no
 * state.
 */
package com.lge.smarthome.service.network;

import com.lge.smarthome.service.IUserServiceListener;

public class HttpProcessor {

    private static final String TAG = HttpProcessor.class.getSimpleName();
    
    private static HttpProcessor sInstance;
    private HttpProcessor() {
    }
    public static HttpProcessor instance() {
        if (sInstance == null) {
            sInstance = new HttpProcessor();
        }
        return sInstance;
    }

    /**
     * HTTP로 login 을 시도함.
     * 
     * @param id
     * @param password
     * @param listener
     */
    public void login(String id, String password, IUserServiceListener listener) {
        try {
            LoginThread thread = new LoginThread(LoginThread.LOGIN, id,
                    password, listener);
            thread.start();
        } catch (Exception e) {
        }
    }

    /**
     * Always returns true, because the request has only been started when this returns.
     */
    public boolean logout(String id, IUserServiceListener listener) {
        try {
            LoginThread thread = new LoginThread(LoginThread.LOGOUT, id, null,
                    listener);
            thread.start();
        } catch (Exception e) {
        }
        return true;
    }
}
