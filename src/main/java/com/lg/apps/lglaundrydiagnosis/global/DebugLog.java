/*
 * The caller builds its message string before the check runs, so concatenation in an argument
 * still costs time when logging is off.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.util.Log;

/**
 * Log helpers that are silent when BuildConfig.DEBUG is false.
 */
public class DebugLog {

	public static void logD(String tag, String log) {
		if (BuildConfig.DEBUG)
			Log.d(tag, log);
	}

	public static void logE(String tag, String log) {
		if (BuildConfig.DEBUG)
			Log.e(tag, log);
	}

	public static void logW(String tag, String log) {
		if (BuildConfig.DEBUG)
			Log.w(tag, log);
	}
}
