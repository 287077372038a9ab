/*
 * Base type for a registered appliance. The id is fixed at construction, while the model name,
 * registration date, alias, TCP settings and connected flag can change later. Subclasses supply
 * the type code and a package name, parse device data in update and look up parsed values in
 * getValue. The longer constructors chain to the shorter ones, so any argument left out stays
 * null.
 */
package com.lge.smarthome.common.device;

public abstract class Device {

	/**
	 * Cannot change after construction; DeviceManager keys its table by this value.
	 */
	private final String mDeviceId;
	private String mModelName;
	private String mRegisteredDate;
	private String mAlias;

	private String mTcpUrl;
	private String mTcpPort;
	private String mTcpSslYn;

	/**
	 * False until setConnection is called; nothing in this class changes it.
	 */
	private boolean mIsConnected;

	public Device(String deviceId) {
		mDeviceId = deviceId;
	}

	public Device(String deviceId, String modelName) {
		mDeviceId = deviceId;
		mModelName = modelName;
	}

	public Device(String deviceId, String modelName, String registeredDate) {
		this(deviceId, modelName);
		mRegisteredDate = registeredDate;
	}

	public Device(String deviceId, String modelName, String registeredDate, String alias) {
		this(deviceId, modelName, registeredDate);
		mAlias = alias;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public String getModelName() {
		return mModelName;
	}

	public void setModelName(String modelName) {
		mModelName = modelName;
	}

	public String getRegisteredDate() {
		return mRegisteredDate;
	}

	public void setRegisteredDate(String registeredDate) {
		mRegisteredDate = registeredDate;
	}

	public String getAlias() {
		return mAlias;
	}

	public void setAlias(String alias) {
		mAlias = alias;
	}

	public String getTcpUrl() {
		return mTcpUrl;
	}

	public void setTcpUrl(String tcpUrl) {
		mTcpUrl = tcpUrl;
	}

	public String getTcpPort() {
		return mTcpPort;
	}

	public void setTcpPort(String tcpPort) {
		mTcpPort = tcpPort;
	}

	public String getTcpSslYn() {
		return mTcpSslYn;
	}

	public void setTcpSslYn(String tcpSslYn) {
		mTcpSslYn = tcpSslYn;
	}

	public boolean isConnected() {
		return mIsConnected;
	}

	public void setConnection(boolean isConnected) {
		mIsConnected = isConnected;
	}

	public abstract String getDeviceType();
	public abstract void update(final String deviceData);
	public abstract String getPackageName();
	/**
	 * Oven and Refrigerator return null for every key; Dryer expects a DryerField constant name
	 * such as STATE.
	 */
	public abstract String getValue(final String deviceField);
}
