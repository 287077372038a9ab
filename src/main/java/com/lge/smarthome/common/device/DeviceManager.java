/*
 * Keeps one shared table of devices keyed by device id, created on the first call to instance.
 * makeup parses a response and adds or replaces devices by id. It never removes one, so devices
 * from earlier responses stay.
 */
package com.lge.smarthome.common.device;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceManager {

	private static final String TAG = DeviceManager.class.getSimpleName();
	private static DeviceManager sInstance;

	private HashMap<String, Device> mDeviceTable;

	private DeviceManager() {
		mDeviceTable = new HashMap<String, Device>(10);
	}

	public static DeviceManager instance() {
		if (sInstance == null) {
			sInstance = new DeviceManager();
		}
		return sInstance;
	}

	public boolean makeup(String xmlResponse) {
		Log.i(TAG, "xmlResponse : " + xmlResponse);
		
		List<Device> deviceList = DeviceListGenerator.makeDeviceList(xmlResponse); 

		if (deviceList != null && deviceList.size() > 0) {
			for (Device device : deviceList) {
				// A device whose id is already in the table replaces the earlier one.
				mDeviceTable.put(device.getDeviceId(), device);
			}

			return true;
		} else {
			// Null, empty or unparsable XML, and responses with no known device type, all end
			// here, and the table is left as it was.
			return false;
		}
	}

	public Device getDevice(String deviceId) {
		return mDeviceTable.get(deviceId);
	}

	public List<Device> getDeviceList() {
		// A new list on each call, so changing it leaves the table unchanged; HashMap gives the
		// entries no fixed order.
		List<Device> deviceList = new ArrayList<Device>(mDeviceTable.values());
		return deviceList;
	}
}
