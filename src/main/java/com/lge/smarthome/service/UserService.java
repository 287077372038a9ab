/*
 * Binder-side login, logout and session lookup, kept as a lazily created singleton over
 * HttpProcessor and the shared SessionManager state. Login and logout answers reach the client
 * later, through the single listener set with setListener, so setListener must be called before
 * login or nothing happens. SessionManager is the one place that holds the current session, user
 * id and password, and LoginThread fills it in after a successful login.
 */
package com.lge.smarthome.service;

import android.os.RemoteException;

import com.lge.smarthome.service.network.HttpProcessor;
import com.lge.smarthome.service.network.SessionManager;

import java.util.ArrayList;

class UserService extends IUserService.Stub {

    private static UserService sInstance;

    /**
     * Only one listener is kept, so a later setListener replaces the earlier one for every caller.
     */
    private IUserServiceListener mServiceListener;
    private ArrayList<IUserServiceListener> mUserListenerList = new ArrayList<IUserServiceListener>();
    private final HttpProcessor mHttpProcessor;

    private UserService(HttpProcessor httpProcessor) {
        mHttpProcessor = httpProcessor;
    }

    public static UserService instance() {
        if (sInstance == null) {
            sInstance = new UserService(HttpProcessor.instance());
        }
        return sInstance;
    }

    @Override
    public boolean login(String id, String password) throws RemoteException {
        // The return only reports whether login went ahead. It is false when no listener is set,
        // and also when another user is logged in, although that case still gets onResult(null,
        // message). It is true when the cached session was returned or an HTTP login was started.
        boolean result = false;
        if (mServiceListener != null) {
            /**
             * 기존 Login 여부를 검사함.
             */
            if (SessionManager.instance().getSession() != null) {
                /**
                 * login한 상태이면서 session값이 있을때
                 */
                /**
                 * 1. 동일한 id로 다시 로그인이 시도될때는 session값을 return해줌. 2. 다른 id로 로그인이 시도될때는
                 * 거부함.
                 */
                if (id.equals(SessionManager.instance().getUserId())
                        && password.equals(SessionManager.instance()
                                .getPassword())) {
                    /**
                     * id가 동일할때는 session값을 바로 전달해줌.
                     */
                    mServiceListener.onResult(SessionManager.instance()
                            .getSession(), SessionManager.instance()
                            .getXmlDeviceList());
                    result = true;
                } else {
                    mServiceListener.onResult(null, "already login other id");
                }
            } else {
                /**
                 * login을 하고있지 않을때
                 */
                mHttpProcessor.login(id, password, mServiceListener);
                // Here true only means the login thread was started; the session arrives later
                // through onResult.
                result = true;
            }
        }
        return result;
    }

    @Override
    public void setListener(IUserServiceListener listener)
            throws RemoteException {
        mServiceListener = listener;
    }

    @Override
    public boolean logout(String id) throws RemoteException {
        /**
         * 로그인 되어있는 id 일때만 logout 처리함.
         */
        String userId = SessionManager.instance().getUserId();
        if (userId != null && userId.equals(id)) {
            return mHttpProcessor.logout(id, mServiceListener);
        } else {
            // A logout for an id that is not logged in is reported as done without contacting the
            // server.
            return true;
        }
    }

    @Override
    public String getSession(String id) throws RemoteException {
        /**
         * 로그인 한 id 와 일치할때만 session 값을 전달함
         */
        String userId = SessionManager.instance().getUserId();
        if (userId != null && userId.equals(id)) {
            return SessionManager.instance().getSession();
        } else {
            return null;
        }
    }
}
