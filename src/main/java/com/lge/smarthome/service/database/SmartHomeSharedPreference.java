/*
 * Saves the server URL and port in a private SharedPreferences file, through a lazily created
 * singleton. The setters write at once with commit and return whether the write succeeded, and the
 * getters fall back to the built-in defaults when nothing was stored. Only the Context given on
 * the first getInstance call is used, so once the instance exists, later callers may pass any
 * Context, even null as LoginThread does.
 */
package com.lge.smarthome.service.database;

import android.content.Context;
import android.content.SharedPreferences;

public class SmartHomeSharedPreference {

    private static final String PREFERENCES_NAME = "smarthome.server.shared_preferences";

    private static SmartHomeSharedPreference sInstance;
    private SharedPreferences mPref;
    /**
     * One Editor is created up front and reused for every write.
     */
    private SharedPreferences.Editor mEditor;

    private static final String PREFERENCE_SMART_HOME_SERVER_URL = "smart_home_server_url";
    private static final String PREFERENCE_SMART_HOME_SERVER_PORT = "smart_home_server_port";

    private static final String DEFAULT_SMART_HOME_SERVER_URL = "na-real.example";
    private static final int DEFAULT_SMART_HOME_SERVER_PORT = 46030;

    /**
     * A null Context would throw here, so the first call must pass a real one.
     */
    private SmartHomeSharedPreference(Context context) {
        mPref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mEditor = mPref.edit();
    }

    public static SmartHomeSharedPreference getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SmartHomeSharedPreference(context);
        }

        return sInstance;
    }

    public boolean setSmartHomeServerUrl(String url) {
        mEditor.putString(PREFERENCE_SMART_HOME_SERVER_URL, url);
        return mEditor.commit();
    }

    public boolean setSmartHomeServerPort(int port) {
        mEditor.putInt(PREFERENCE_SMART_HOME_SERVER_PORT, port);
        return mEditor.commit();
    }

    public String getSmartHomeServerUrl() {
        return mPref.getString(PREFERENCE_SMART_HOME_SERVER_URL, DEFAULT_SMART_HOME_SERVER_URL);
    }

    public int getSmartHomeServerPort() {
        return mPref.getInt(PREFERENCE_SMART_HOME_SERVER_PORT, DEFAULT_SMART_HOME_SERVER_PORT);
    }
}
