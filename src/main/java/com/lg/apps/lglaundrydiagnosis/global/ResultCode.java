/*
 * Holds the string return codes exchanged with the server and maps a code to an error flag through
 * getMessage.
 */
package com.lg.apps.lglaundrydiagnosis.global;

public class ResultCode {
	// Return codes received from the server; "0000" means success.
	
	public static final String LOGIN_ERROR_WRONG_ID_OR_PASSWORD = "0001";
	public static final String LOGIN_ERROR_DUPLICATE = "0004";
	public static final String LOGIN_ERROR_WRONG_ID = "0201";
	public static final String LOGIN_ERROR_WRONG_PASSWORD = "0202";
	public static final String LOGIN_ERROR_PORTAL_LINK = "0007";
	
	public static final String NO_DATA = "0010";
	public static final String NO_DEVICE = "0101";
	public static final String NOT_LOGIN = "0102";
	
	public static final String FAILED = "0100";
	public static final String SUCCESS = "0000";
	public static final String HTTP_SUCCESS = "200";
	public static final String ETC_ERROR = "9999";
	
	// Returns -1 for codes treated as errors, 1 otherwise
	public static int  getMessage(String id){
		// Only the four codes checked below give -1; any other string, such as "0001", FAILED or
		// null, leaves 1, because equals on a constant is simply false for null.
		int msg = 1;
		
		if(NO_DATA.equals(id)){ msg = -1;}
		if(NO_DEVICE.equals(id)){ msg = -1;}
		if(LOGIN_ERROR_WRONG_ID.equals(id)){ msg = -1;}
		if(LOGIN_ERROR_WRONG_PASSWORD.equals(id)){ msg = -1;}
		
		
		return msg;
		
	}
	
}
