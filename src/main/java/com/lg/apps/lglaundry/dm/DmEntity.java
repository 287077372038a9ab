/*
 * Holds one reply item as plain strings, with a setter for every field but getters for only some.
 * Every field starts null and keeps whatever its setter is given, with no trimming, parsing or
 * checking, so both null and empty text pass through. A second call to a setter overwrites the
 * first. Nothing here ties the fields together, so any rule that some of them must arrive together
 * rests with the code that fills them.
 */
package com.lg.apps.lglaundry.dm;

/**
 * One item of a device-management server reply, with the reply's return code and session.
 */
public class DmEntity {

	/**
	 * Each field holds one value of the reply. The fields whose names end in Dt, Ver or Port still
	 * hold text, so dates, versions and the port are never converted here.
	 */
	private String sessionId;
	private String returnCd;
	private String returnMsg;
	private String lgLiginMbrID;
	private String deviceId;
	private String fwVer;
	private String swVer;
	private String modelNm;
	private String regDt;
	private String alias;
	private String diagId;
	private String stateCd;
	private String startDt;
	private String endDt;
	private String digData;
	private String monData;
	private String workId;
	private String courseCd;
	private String courseName;
	private String deviceType;
	private String workType;
	private String status;
	private String createDt;
	private String tcpSslYn;
	private String tcpUrl;
	private String tcpPort;
	private String ruleData;
	private String clauseReAgree;
	private String course;

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setReturnCd(String returnCd) {
		this.returnCd = returnCd;
	}

	/**
	 * Null when the item never received a return code. Put the expected code on the left of equals
	 * to avoid a NullPointerException.
	 */
	public String getReturnCd() {
		return returnCd;
	}

	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}

	public void setLgLiginMbrID(String lgLiginMbrID) {
		this.lgLiginMbrID = lgLiginMbrID;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setFwVer(String fwVer) {
		this.fwVer = fwVer;
	}

	public void setSwVer(String swVer) {
		this.swVer = swVer;
	}

	public void setModelNm(String modelNm) {
		this.modelNm = modelNm;
	}

	public String getModelNm() {
		return modelNm;
	}

	public void setRegDt(String regDt) {
		this.regDt = regDt;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setDiagId(String diagId) {
		this.diagId = diagId;
	}

	public void setStateCd(String stateCd) {
		this.stateCd = stateCd;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public void setDigData(String digData) {
		this.digData = digData;
	}

	public void setMonData(String monData) {
		this.monData = monData;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public void setCourseCd(String courseCd) {
		this.courseCd = courseCd;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	public void setTcpSslYn(String tcpSslYn) {
		this.tcpSslYn = tcpSslYn;
	}

	public String getTcpSslYn() {
		return tcpSslYn;
	}

	public void setTcpUrl(String tcpUrl) {
		this.tcpUrl = tcpUrl;
	}

	public String getTcpUrl() {
		return tcpUrl;
	}

	public void setTcpPort(String tcpPort) {
		this.tcpPort = tcpPort;
	}

	/**
	 * Text, not a number. Integer.parseInt on it throws NumberFormatException for null, empty or
	 * non-digit content, so a caller needing an int port must handle that case.
	 */
	public String getTcpPort() {
		return tcpPort;
	}

	public void setruleData(String ruleData) {
		this.ruleData = ruleData;
	}

	public void setClauseReAgree(String clauseReAgree) {
		this.clauseReAgree = clauseReAgree;
	}

	public void setcourse(String course) {
		this.course = course;
	}
}
