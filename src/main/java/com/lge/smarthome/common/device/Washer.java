/*
 * Washer kind of Device: each constructor passes its id, model name, registered date and alias
 * straight to Device, and getDeviceType reports the washer type constant from CommonConstant.
 * update opens an XML pull parser over the given device data string and catches parser setup
 * errors inside the method.
 */
package com.lge.smarthome.common.device;

import com.lge.smarthome.common.util.CommonConstant;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Washer extends Device {
	private static final String TAG = Washer.class.getSimpleName();

	private String mState;

	public Washer(String deviceId) {
		super(deviceId);
	}

	public Washer(String deviceId, String modelName) {
		super(deviceId, modelName);
	}

	public Washer(String deviceId, String modelName, String registeredDate) {
		super(deviceId, modelName, registeredDate);
	}

	public Washer(String deviceId, String modelName, String registeredDate, String alias) {
		super(deviceId, modelName, registeredDate, alias);
	}

	@Override
	public String getDeviceType() {
		return CommonConstant.DEVICE_TYPE_WASHER;
	}

	@Override
	public void update(String deviceData) {
		try {
			XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = parserFactory.newPullParser();
			xpp.setInput(new StringReader(deviceData));
		} catch (XmlPullParserException e) {
		}
	}

	@Override
	public String getPackageName() {
		// The Android package name is a fixed literal; it does not depend on the model name or any
		// device data.
		return "com.lg.apps.lglaundry";
	}

	@Override
	public String getValue(String key) {
		return null;
	}
}
