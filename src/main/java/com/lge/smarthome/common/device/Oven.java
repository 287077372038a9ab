/*
 * An oven entry that carries only the base device data. update ignores what it is given and
 * getValue always returns null, so only the type code and package name set it apart.
 */
package com.lge.smarthome.common.device;

import com.lge.smarthome.common.util.CommonConstant;

public class Oven extends Device {

	public Oven(String deviceId) {
		super(deviceId);
	}

	public Oven(String deviceId, String modelName) {
		super(deviceId, modelName);
	}

	public Oven(String deviceId, String modelName, String registeredDate) {
		super(deviceId, modelName, registeredDate);
	}

	public Oven(String deviceId, String modelName, String registeredDate, String alias) {
		super(deviceId, modelName, registeredDate, alias);
	}

	@Override
	public String getDeviceType() {
		return CommonConstant.DEVICE_TYPE_OVEN;
	}

	@Override
	public void update(String deviceData) {
	}

	@Override
	public String getPackageName() {
		return "com.lge.android.oven";
	}

	@Override
	public String getValue(String key) {
		return null;
	}
}
