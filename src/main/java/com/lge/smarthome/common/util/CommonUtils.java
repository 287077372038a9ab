/*
 * Each getClient call builds a new DefaultHttpClient, so callers share no connections or cookie
 * store. The host comes straight from ServerConstant.
 */
package com.lge.smarthome.common.util;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The HTTP client and the Smart Home Server host that the account requests use.
 */
public class CommonUtils {

	public static HttpClient getClient() {
		return new DefaultHttpClient();
	}

	/**
	 * The host set by ServerConstant.setSmartHomeServerMode.
	 */
	public static String getSmartHomeServerUrl() {
		return ServerConstant.SMART_HOME_SERVER_URL;
	}
}
