/*
 * Turns an XML device-list response into Device objects in one pass of a pull parser. A boolean
 * per field marks which field element is open, and TEXT events copy their text into the matching
 * local value. At the end of each item element a subclass is built from the type code and the TCP
 * values are copied in. The result is null for null or empty input or when parsing throws.
 * Otherwise it is a list, which is empty when no item has a known type. Tag names are matched
 * exactly, with case.
 */
package com.lge.smarthome.common.device;

import android.util.Log;

import com.lge.smarthome.common.util.CommonConstant;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DeviceListGenerator {

	private static final String TAG = DeviceListGenerator.class.getSimpleName();

	private static final String DEVICE_TAG = "item";
	private static final String DEVICE_ID = "deviceId";
	private static final String DEVICE_TYPE = "deviceType";
	private static final String MODEL_NAME = "modelNm";
	private static final String REGISTERED_DATE = "regDt";
	private static final String ALIAS = "alias";
	private static final String TCP_URL = "tcpUrl";
	private static final String TCP_PORT = "tcpPort";
	private static final String TCP_SSL = "tcpSslYn";


	/**
	 * Items come out in document order. An id that appears twice gives two Device objects, and
	 * DeviceManager keeps the later one.
	 */
	public static List<Device> makeDeviceList(String xmlResponse) {
		List<Device> deviceList = null;

		// Null or empty input returns null without creating a parser.
		if (xmlResponse != null && xmlResponse.length() > 0) {
			Log.i(TAG, "xmlResponse : " + xmlResponse);

			try {
				XmlPullParserFactory parserCreator = XmlPullParserFactory.newInstance();
				XmlPullParser parser = parserCreator.newPullParser();
				parser.setInput(new StringReader(xmlResponse));

				Device device = null;
				// Each flag is set by its start tag and cleared only by the matching end tag, not
				// at the start of an item.
				boolean isStartDeviceId = false;
				boolean isStartDeviceType = false;
				boolean isStartModelName = false;
				boolean isRegisteredDate = false;
				boolean isAlias = false;
				boolean isTcpUrl = false;
				boolean isTcpPort = false;
				boolean isTcpSSlYn = false;

				// These values are reset at the start of each item, so a field that an item leaves
				// out stays null.
				String deviceId = null;
				String deviceType = null;
				String modelName = null;
				String registeredDate = null;

				String alias = null;
				String tcpUrl = null;
				String tcpPort = null;
				String tcpSslYn = null;

				deviceList = new ArrayList<Device>(10);

				int eventType = parser.getEventType();

				while (eventType != XmlPullParser.END_DOCUMENT) {
					Log.i(TAG, "eventType : " + eventType);

					switch (eventType) {
					case XmlPullParser.START_TAG:
					{
						Log.i(TAG, "START_TAG : " + parser.getName());

						if (parser.getName().equals(DEVICE_TAG)) {
							// The values are cleared at the start of an item. The device is built at
							// its end tag.
							deviceId = deviceType = modelName = registeredDate = alias = tcpUrl = tcpPort = tcpSslYn = null;
							// Leaves the switch, so none of the field names below is compared.
							break;
						} else if (parser.getName().equals(DEVICE_ID)) {
							isStartDeviceId = true;
						} else if (parser.getName().equals(DEVICE_TYPE)) {
							isStartDeviceType = true;
						} else if (parser.getName().equals(MODEL_NAME)) {
							isStartModelName = true;
						} else if (parser.getName().equals(REGISTERED_DATE)) {
							isRegisteredDate = true;
						} else if (parser.getName().equals(ALIAS)) {
							isAlias = true;
						} else if (parser.getName().equals(TCP_URL)) {
							isTcpUrl = true;
						} else if (parser.getName().equals(TCP_PORT)) {
							isTcpPort = true;
						} else if (parser.getName().equals(TCP_SSL)) {
							isTcpSSlYn = true;
						}

						break;
					}
					case XmlPullParser.END_TAG:
					{
						Log.i(TAG, "END_TAG : " + parser.getName());

						// Example: an item holding only deviceId A1 and modelNm M leaves
						// deviceType null, which equals no type constant, so no device is added.
						if (parser.getName().equals(DEVICE_TAG)) {
							Log.i(TAG, "Create Device ");
							Log.i(TAG, "deviceType : " + deviceType);

							// Type codes 101, 201, 202 and 301 select the subclass. Items with any
							// other code, or none, are left out.
							if (CommonConstant.DEVICE_TYPE_REFRIGERATOR.equals(deviceType)) {
								device = new Refrigerator(deviceId, modelName, registeredDate, alias); 
							} else if (CommonConstant.DEVICE_TYPE_WASHER.equals(deviceType)) {
								device = new Washer(deviceId, modelName, registeredDate, alias); 
							} else if (CommonConstant.DEVICE_TYPE_DRYER.equals(deviceType)) {
								device = new Dryer(deviceId, modelName, registeredDate, alias);
							} else if (CommonConstant.DEVICE_TYPE_OVEN.equals(deviceType)) {
								device = new Oven(deviceId, modelName, registeredDate, alias);
							} else {
								// device lives across items, so this reset keeps an unknown item
								// from adding the previous item's device a second time.
								device = null; 
							}

							if (device != null) {
								// The constructors take no TCP values, so they are set here; a
								// value the item left out is set as null.
								device.setTcpUrl(tcpUrl);
								device.setTcpPort(tcpPort);
								device.setTcpSslYn(tcpSslYn);

								deviceList.add(device);

								Log.i(TAG, "deviceList.size() : " + deviceList.size());
							}
						} else if (parser.getName().equals(DEVICE_ID)) {
							isStartDeviceId = false;
						} else if (parser.getName().equals(DEVICE_TYPE)) {
							isStartDeviceType = false;
						} else if (parser.getName().equals(MODEL_NAME)) {
							isStartModelName = false;
						} else if (parser.getName().equals(REGISTERED_DATE)) {
							isRegisteredDate = false;
						} else if (parser.getName().equals(ALIAS)) {
							isAlias = false;
						} else if (parser.getName().equals(TCP_URL)) {
							isTcpUrl = false;
						} else if (parser.getName().equals(TCP_PORT)) {
							isTcpPort = false;
						} else if (parser.getName().equals(TCP_SSL)) {
							isTcpSSlYn = false;
						}

						break;
					}
					case XmlPullParser.TEXT:
					{
						Log.i(TAG, "TEXT : " + parser.getText());

						// Whitespace between tags is also a TEXT event; it is dropped because no
						// flag is set there. Flags are checked in this order, so if two were set
						// at once the earlier field would take the text.
						if (isStartDeviceId) {
							// An empty element such as deviceId with no text produces no TEXT
							// event, so the value stays null. If the element appears twice in one
							// item, the later text wins.
							deviceId = parser.getText(); 
						} else if (isStartDeviceType) {
							deviceType = parser.getText();
						} else if (isStartModelName) {
							modelName = parser.getText();
						} else if (isRegisteredDate) {
							registeredDate = parser.getText();
						} else if (isAlias) {
							alias = parser.getText();
						} else if (isTcpUrl) {
							tcpUrl = parser.getText();
						} else if (isTcpPort) {
							tcpPort = parser.getText();
						} else if (isTcpSSlYn) {
							tcpSslYn = parser.getText();
						}

						Log.i(TAG, "deviceId : " + deviceId);
						Log.i(TAG, "deviceType : " + deviceType);
						Log.i(TAG, "modelName : " + modelName);

						break;
					}
					default:
					{
						break;
					}
					}

					eventType = parser.next();
				}
			} catch (XmlPullParserException | IOException e) {
				// Devices built before the error are dropped too; the caller sees only null.
				deviceList = null;
			}
		}

		return deviceList;
	}
}
