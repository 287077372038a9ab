/*
 * Holds ten string values for one diagnosis record. Each getter and setter stores or returns the
 * reference as given, with no checks, and every field is null until set.
 */
package com.lge.android.smartdiagnosis.data;

public class CustDeviceInfoData {
	private String diagType;
	private String mobileNumber;
	private String phoneNumber;
	private String email;
	private String lastName;
	private String firstName;
	private String modelName;
	private String productType;
	private String diagData;
	private String diagTime;

	public String getDiagType() {
		return diagType;
	}
	public void setDiagType(String diagType) {
		this.diagType = diagType;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	/**
	 * setMobileNumber and setModelName both name their parameter mN, but they write different
	 * fields.
	 */
	public void setMobileNumber(String mN) {
		mobileNumber = mN;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String pN) {
		phoneNumber = pN;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String e) {
		email = e;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String fN) {
		this.firstName = fN;
	}
	public String getModelName() {
		return modelName;
	}
	public void setModelName(String mN) {
		this.modelName = mN;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String pT) {
		this.productType = pT;
	}
	public String getDiagData() {
		return diagData;
	}
	public void setDiagData(String dD) {
		this.diagData = dD;
	}
	public String getDiagTime() {
		return diagTime;
	}
	public void setDiagTime(String dT) {
		diagTime = dT;
	}
}
