/*
 * Background thread that sends one login or logout HTTP POST to the stored server and reports back
 * once through the listener. Login posts an XML body with the user id and the Base64 password to
 * the v3 login path. It then reads the session id from Set-Cookie and stores it, with the user id,
 * password and raw XML, in SessionManager before DeviceManager builds its device map. Logout sends
 * the current session as a cookie and clears SessionManager only on HTTP 200. The listener is
 * called in every case, even after an exception.
 */
package com.lge.smarthome.service.network;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.lge.smarthome.common.device.DeviceManager;
import com.lge.smarthome.service.IUserServiceListener;
import com.lge.smarthome.service.constants.ServerConstants;
import com.lge.smarthome.service.database.SmartHomeSharedPreference;
import com.lge.smarthome.service.utils.Logger;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class LoginThread extends Thread {
    private static final String TAG = LoginThread.class.getSimpleName();
    
    public static final int LOGIN = 0;
    public static final int LOGOUT = 1;
    
    private String mUserId;
    private String mPassword;
    /**
     * LOGIN selects the login branch; any other value is handled as logout.
     */
    private int mCommand;
    private IUserServiceListener mListener;
    
    public LoginThread(int cmd, String id, String password, IUserServiceListener listener) {
        mCommand = cmd;
        mUserId = id;
        mPassword = password;
        mListener = listener;
    }
    public void run() {
        
        String response_string = null;
        String session_id = null;

        // This relies on the singleton already existing, for example after SmartHomeService was
        // bound. With no instance, the null Context makes the constructor throw outside the try.
        SmartHomeSharedPreference pref = SmartHomeSharedPreference.getInstance(null);
        String url = pref.getSmartHomeServerUrl();
        int port = pref.getSmartHomeServerPort();

        try {
            HttpResponse response = null;
            HttpPost httppost;
            if (mCommand == LOGIN) {
                // The URL and port are read from preferences directly, not from Constants.
                URI url_login = URIUtils.createURI("https", url, port, ServerConstants.OPENAPI_PATH_USER_LOGIN_V3, null, null);

                httppost = new HttpPost(url_login);
                httppost.addHeader("Accept", "text/xml");
                httppost.setHeader("Content-Type", "text/xml;charset=utf-8");
                httppost.setHeader("x-lgedm-specVer", "");
                
                // mPassword must not be null for login; a null throws here, the throw is caught
                // below, and the session stays null.
                String strPwdBase64 = Base64.encodeToString(mPassword.getBytes(), Base64.NO_WRAP);
                
                /* userId는 XML 본문에 들어가므로 escape 처리 */
                String userIdXml = mUserId == null ? null : TextUtils.htmlEncode(mUserId);
                // The Base64 password needs no escaping, since its alphabet has no XML special
                // characters.
                String strContents = "<lgedmRoot><userId>" + userIdXml
                        + "</userId><passwd>" + strPwdBase64 + "</passwd>"
                        + "<dupAgree>Y</dupAgree>" + "</lgedmRoot>";

                StringEntity se = new StringEntity(strContents, "UTF-8");
                httppost.setEntity(se);
            } else {
                URI url_logout = URIUtils.createURI("https", url, port, ServerConstants.OPENAPI_PATH_USER_LOGOUT, null, null);
                httppost = new HttpPost(url_logout);
                httppost.addHeader("Accept", "text/xml");
                httppost.setHeader("Content-Type", "text/xml;charset=utf-8");
                httppost.setHeader("Cookie", "JSESSIONID=" + SessionManager.instance().getSession());
                httppost.setHeader("x-lgedm-userId", SessionManager.instance().getUserId());
            }
            HttpClient httpclient = new DefaultHttpClient();
            response = httpclient.execute(httppost);

            HttpEntity resEntity = response.getEntity();
            response_string = EntityUtils.toString(resEntity);
            resEntity.consumeContent();
            Logger.i(TAG, response_string);
            /**
             * 1. session_id가 있는지 확인하고, session값을 전달
             */
            if (mCommand == LOGIN) {
                Header header = response.getFirstHeader("Set-Cookie");
                if (header != null) {
                    /**
                     * "JSESSIONID=" 이후부터 ';' 전까지를 session id로 사용
                     */
                    session_id = header.getValue();
                    // With no ';' the session id runs to the end of the header value.
                    int last_pos = session_id.indexOf(';');
                    if (last_pos < 0) {
                        last_pos = session_id.length();
                    }
                    // This skips the first 11 characters, the length of "JSESSIONID="; for
                    // "JSESSIONID=ABC123; Path=/" it yields "ABC123".
                    session_id = session_id.substring(11, last_pos);
                    /**
                     * 세션아이디 설정
                     */
                    SessionManager.instance().setSession(session_id);
                    SessionManager.instance().setUserId(mUserId);
                    SessionManager.instance().setPassword(mPassword);
                    // The full login response is kept so that a repeated login with the same
                    // credentials can return it without a new request.
                    SessionManager.instance().setXmlDeviceList(response_string);
                    
                
                    /**
                     * xml을 이용해서 Device Map 을 만든다.
                     */
                    DeviceManager.instance().makeup(response_string);
                }
            } else {
                // A logout that does not return 200 leaves the session in place, so the client
                // stays logged in.
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    SessionManager.instance().setSession(null);
                    SessionManager.instance().setUserId(null);
                    SessionManager.instance().setPassword(null);
                }
                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        /**
         * client에 결과값을 알린다.
         */
        try {
            if (mListener != null) {
                // session_id is null for every logout, for a login response without Set-Cookie,
                // and when an exception came before it was set; response_string is null if no body
                // was read.
                mListener.onResult(session_id, response_string);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
