/*
 * Fifteen dryer fields, each paired with its tag spelling in device XML. Dryer accepts either that
 * spelling or the constant name and stores values under the constant name.
 */
package com.lge.smarthome.common.device;

public enum DryerField {
	STATE("State"),
	COURSE("Course"),
	ERROR("Error"),
	ALL("All"),
	REMAIN("Remain"),
	RESERVE("Reserve"),
	TEMP("Temp"),
	SIGNAL("Signal"),
	DRYLEVEL("DryLevel"),
	TIMEDRY("TimeDry"),
	DM_OPTION1("DM_Option1"),
	DM_OPTION2("DM_Option2"),
	SG_RESERVE("SG_Reserve"),
	WIFILEVEL("WifiLevel"),
	COURSE_TYPE("Course_type");

	private String mName;

	private DryerField(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}
}
