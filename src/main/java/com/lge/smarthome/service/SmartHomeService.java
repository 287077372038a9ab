/*
 * Android service that gives clients the service-manager binder and keeps server settings and RTI
 * connections in step with binding. On bind it creates the binder once and copies the stored
 * server URL and port into the process-wide Constants fields, so code that reads Constants sees
 * the saved values. On unbind and on destroy it closes every RTI read session held by
 * RtiProcessor.
 */
package com.lge.smarthome.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lge.smarthome.service.constants.Constants;
import com.lge.smarthome.service.database.SmartHomeSharedPreference;
import com.lge.smarthome.service.network.RtiProcessor;

public class SmartHomeService extends Service {

    private static final String TAG = SmartHomeService.class.getSimpleName();

    private IServiceManager.Stub mBinder; /* service을 외부로 노출시킬 binder */

    private SmartHomeSharedPreference mPref;

    @Override
    public IBinder onBind(Intent intent) { /* App에서 Service 연결시 호출 */
        // The binder is built on the first bind and reused on later binds.
        if (mBinder == null) {
            mBinder = ServiceManagerImpl.instance(this);
        }
        /**
         * set smarthome server info. using shared preference
         */
        setSmartHomeServer();

        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        /* 서비스에서 unbind 했을떄 호출 */
        RtiProcessor.instance().close();
        // Every RTI session is closed here, not only the sessions opened by the client that is
        // unbinding.
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        /* 서비스가 종료될 때 호출 */
        RtiProcessor.instance().close();
        super.onDestroy();
    }

    private void setSmartHomeServer() {
        mPref = SmartHomeSharedPreference.getInstance(this);

        String shsUrl = mPref.getSmartHomeServerUrl();
        Constants.setSmartHomeServerUrl(shsUrl);

        int port = mPref.getSmartHomeServerPort();
        Constants.setSmartHomeServerPort(port);
    }
}
