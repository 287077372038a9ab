/*
 * Provides two static helpers. One parses JSON and turns any failure into null after logging a
 * warning; the other reports whether an active network is connected.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

public class Util {

	/**
	 * Returns null when the bytes are not a JSON object.
	 */
	public static JSONObject parseJSON(byte[] bJSON) {
		try {
			// Text holding a JSON array, or null bytes, also throws here and ends as null.
			return new JSONObject(new String(bJSON, "UTF-8"));
		} catch (Exception e) {
			DebugLog.logW("Util", "parseJSON : " + e.toString());
			return null;
		}
	}

	public static boolean isActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, so that case counts
		// as offline.
		return info != null && info.isConnected();
	}
}
