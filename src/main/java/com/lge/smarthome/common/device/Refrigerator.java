/*
 * A refrigerator entry with no parsing of device data. update discards its input and getValue
 * returns null for every key, so only the base fields, the type code and the package name carry
 * information.
 */
package com.lge.smarthome.common.device;

import com.lge.smarthome.common.util.CommonConstant;

public class Refrigerator extends Device {

	public Refrigerator(String deviceId) {
		super(deviceId);
	}

	public Refrigerator(String deviceId, String modelName) {
		super(deviceId, modelName);
	}

	public Refrigerator(String deviceId, String modelName, String registeredDate) {
		super(deviceId, modelName, registeredDate);
	}

	public Refrigerator(String deviceId, String modelName, String registeredDate, String alias) {
		super(deviceId, modelName, registeredDate, alias);
	}

	@Override
	public String getDeviceType() {
		return CommonConstant.DEVICE_TYPE_REFRIGERATOR;
	}

	@Override
	public void update(String deviceData) {
	}

	@Override
	public String getPackageName() {
		return "com.lgref.android.smartref.kr.mp2012";
	}

	@Override
	public String getValue(String key) {
		return null;
	}
}
