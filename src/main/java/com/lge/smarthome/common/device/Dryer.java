/*
 * A dryer whose update fills a table of field values from XML with a pull parser. On a start tag
 * the name is matched against each DryerField, by its tag spelling or its constant name. Text that
 * follows is stored under the constant name, and the next end tag stops storing. Values persist
 * across updates, so a field missing from a new response keeps its old value. An
 * XmlPullParserException or IOException ends the update early but keeps what was stored before it.
 */
package com.lge.smarthome.common.device;

import com.lge.smarthome.common.util.CommonConstant;
import com.lge.smarthome.common.util.Logger;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Dryer extends Device {

	private static final String TAG = Dryer.class.getSimpleName();
	private HashMap<String, String> mFieldTable;

	public Dryer(String deviceId) {
		super(deviceId);
		// Sized to the 15 DryerField constants, the most keys update can store.
		mFieldTable = new HashMap<String, String>(DryerField.values().length);
	}

	public Dryer(String deviceId, String modelName) {
		super(deviceId, modelName);
		mFieldTable = new HashMap<String, String>(DryerField.values().length);
	}

	public Dryer(String deviceId, String modelName, String registeredDate) {
		super(deviceId, modelName, registeredDate);
		mFieldTable = new HashMap<String, String>(DryerField.values().length);
	}

	public Dryer(String deviceId, String modelName, String registeredDate, String alias) {
		super(deviceId, modelName, registeredDate, alias);
		mFieldTable = new HashMap<String, String>(DryerField.values().length);
	}

	@Override
	public String getDeviceType() {
		return CommonConstant.DEVICE_TYPE_DRYER;
	}

	@Override
	public void update(final String xmlResponse) {
		try {
			XmlPullParserFactory parserCreator = XmlPullParserFactory.newInstance();
			XmlPullParser parser = parserCreator.newPullParser();
			parser.setInput(new StringReader(xmlResponse));

			DryerField dryerField = null;
			boolean isExistField = false;

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				Logger.i(TAG, "eventType : " + eventType);

				switch (eventType) {
				case XmlPullParser.START_TAG:
				{
					Logger.i(TAG, "START_TAG : " + parser.getName());

					// A tag names a field by its getName value such as State, or its constant name
					// such as STATE. Any other tag, such as the root, names no field.
					dryerField = null;
					for (DryerField field : DryerField.values()) {
						if (field.getName().equals(parser.getName()) || field.name().equals(parser.getName())) {
							dryerField = field;
						}
					}

					if (dryerField != null) {
						isExistField = true;
					}

					break;
				}
				case XmlPullParser.END_TAG:
				{
					Logger.i(TAG, "END_TAG : " + parser.getName());

					// Clears the flag so the whitespace after a field's end tag is not stored over
					// its value.
					isExistField = false;
					break;
				}
				case XmlPullParser.TEXT:
				{
					Logger.i(TAG, "TEXT : " + parser.getText());

					if (isExistField) {
						// Example: State and STATE elements holding ON both store ON under key
						// STATE, so getValue("STATE") returns it and getValue("State") returns
						// null.
						mFieldTable.put(dryerField.name(), parser.getText());
					}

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
		}
	}

	@Override
	public String getPackageName() {
		return "com.lg.apps.lglaundry";
	}

	@Override
	public String getValue(String key) {
		// Returns null for a field that no update has set yet.
		return mFieldTable.get(key);
	}
}
