/*
 * Posts an XML body with 30-second timeouts, reads the whole reply as UTF-8 and hands it to
 * DmXmlParser.xmlParsing with a session id. Both connect forms go through open, which fixes the
 * method, timeouts and content type, and then through post, which writes the body and reads the
 * reply. Headers must be set between those two calls, because HttpURLConnection refuses request
 * properties once it is connected. Network errors and non-200 replies surface as IOException
 * rather than as an empty list.
 */
package com.lg.apps.lglaundry.dm;

import com.lg.apps.lglaundrydiagnosis.global.DebugLog;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Posts an XML request to the device-management server and parses its XML reply.
 */
public class DmHttpRequester {
	private static final String TAG = "DmHttpRequester";
	private static final int TIMEOUT = 30000;

	/**
	 * Sends the session cookie and the x-lgedm headers. A reply that sets a JSESSIONID cookie (a
	 * login) gives the session id that the returned entities carry; otherwise they carry the one
	 * passed in.
	 */
	public List<DmEntity> connect(String url, String xml, String sessionId, String userId, String deviceType,
			String deviceId) throws Exception {
		HttpURLConnection conn = open(url);
		// A null or empty id sends no Cookie header at all.
		if (sessionId != null && sessionId.length() > 0)
			conn.setRequestProperty("Cookie", JsonService.HEADER_JSESSIONID + "=" + sessionId);
		conn.setRequestProperty(JsonService.HEADER_USERID, userId);
		conn.setRequestProperty(JsonService.HEADER_DEVICETYPE, deviceType);
		conn.setRequestProperty(JsonService.HEADER_DEVICEID, deviceId);

		String body = post(conn, xml);

		// header names are case-insensitive: a server may well send "Set-cookie"
		for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
			if (!"Set-Cookie".equalsIgnoreCase(header.getKey()))
				continue;
			for (String cookie : header.getValue()) {
				if (cookie.startsWith(JsonService.HEADER_JSESSIONID + "=")) {
					// For a cookie of HEADER_JSESSIONID + "=abc; Path=/", the substring skips the
					// name and the '=' to leave "abc; Path=/", and the split keeps "abc". If
					// several such cookies arrive, the last one wins.
					sessionId = cookie.substring(JsonService.HEADER_JSESSIONID.length() + 1).split(";")[0];
				}
			}
		}
		return DmXmlParser.xmlParsing(body, sessionId);
	}

	/**
	 * The call-centre form: no session and no user headers.
	 */
	public List<DmEntity> connect(String url, String xml, int cicNumber) throws Exception {
		DebugLog.logD(TAG, "connect : cic " + cicNumber);
		return DmXmlParser.xmlParsing(post(open(url), xml), "");
	}

	private HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/xml; charset=UTF-8");
		return conn;
	}

	private String post(HttpURLConnection conn, String xml) throws IOException {
		DebugLog.logD(TAG, "connect : " + conn.getURL());
		OutputStream os = conn.getOutputStream();
		if (xml != null)
			os.write(xml.getBytes("UTF-8"));
		os.close();

		int code = conn.getResponseCode();
		// Any status but 200 throws here before the body is read, including other 2xx codes such
		// as 204.
		if (code != HttpURLConnection.HTTP_OK)
			throw new IOException("HTTP " + code + " from " + conn.getURL());

		InputStream is = conn.getInputStream();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		// With a 4096-byte buffer, read blocks until it has at least one byte and returns -1 only
		// at end of stream. The loop therefore ends only when the reply is fully read.
		while ((n = is.read(buf)) > 0)
			bos.write(buf, 0, n);
		is.close();
		return bos.toString("UTF-8");
	}
}
