/*
 * Encodes with CBase64 and decodes with android.util.Base64, reading the decoded bytes as UTF-8.
 */
package com.lg.apps.lglaundry.dm;

import android.util.Base64;

import com.lg.apps.lglaundrydiagnosis.global.CBase64;

/**
 * Base64 helpers for the server and appliance payloads. Encoding is CBase64's, on one line.
 */
public class Md5Encrypt {

	public static String base64Encoding(byte[] data) {
		return new String(new CBase64().enc(data, 0, data.length));
	}

	/**
	 * Returns null when the text is not Base64.
	 */
	public static String base64Decoding(String data) {
		try {
			// Malformed input makes decode throw IllegalArgumentException, which the catch turns
			// into null.
			return new String(Base64.decode(data, Base64.DEFAULT), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
