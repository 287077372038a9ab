/*
 * Static helpers over the app's default SharedPreferences, with the key names the app shares.
 * Every setter commits synchronously, so the value is stored when the call returns. Most setters
 * pair a flag with data: they store the flag, write the data when the flag is true, and remove it
 * otherwise.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefManager {
	/**
	 * Key names in the default preferences. The "get…List" helpers read them with caller-supplied
	 * keys.
	 */
	public static final String PREF_LOGIN_ID = "login_id";
	public static final String PREF_LOGIN_PASSWD = "login_passwd";
	public static final String PREF_SET_PUSH_MESSAGE = "set_push";
	public static final String PREF_SET_AUTOLOGIN = "set_autologin";
	public static final String PREF_IS_SAVE_IDPW = "is_save_idpw";
	public static final String PREF_IS_SAVE_ID = "is_save_id";
	public static final String PREF_IS_SAVE_ID_FLAG = "is_save_id_flag";
	public static final String PREF_PUSH_MSG_ID = "push_msg_id";
	public static final String PREF_SET_PUSH_MBRNUM = "lgLoginMbrNum";
	public static final String PREF_SET_PUSH_AUTHNUM = "lgLoginAuthNum";
    public static final String PREF_SET_PUSH_POSSIBLE_MODEL = "PushPossibleModel";

	/* DB Version 관련 추가 */
	public static final String PREF_DB_VER = "db_ver";
	public static final String PREF_REFDB_VER = "refdb_ver";
	
	public static final String PREF_FAVORITE = "favorite";
	public static final String PREF_PRODUCT = "product";
	public static final String PREF_BUNCH = "bunch";
	public static final String PREF_WIFI = "wifi";
	
	
	public static final String PREF_RECOMMEND = "recommend";
	public static final String PREF_RECIPE_COOK_NAME = "cook_name";
 	public static final String PREF_CART = "cart";

 	/* 알람시간 추가 */
 	public static final String PREFERENCE_ALARM_TIME    = "remain_time";
 	public static final String PREFERENCE_ALARM_PAUSE_TIME    = "remain_pause_time";

    public static final String PREFERENCE_RING_CHANGE_MODE = "ring_change_mode";



 	//product
	public static final String PREF_KEY_ID = "id";
	public static final String PREF_KEY_PASSWD = "passwd";
	
	public static final String PREF_KEY_REG_ID = "reg_id";
	public static final String PREF_KEY_REG_PASSWD = "reg_passwd";
	public static final String PREF_KEY_REG_DEVICEID = "reg_device_id";
	
	/**
	 * Returns false both when the key is absent and when it is stored false.
	 */
	public static boolean getPreference(Context context, String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    return prefs.getBoolean(key, false);
	}
	/* 푸시 가능한 모델 설정 */
	public static void setPushPossibleModel(Context context, boolean checkGEO){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		prefEdit.putBoolean(PREF_SET_PUSH_POSSIBLE_MODEL, checkGEO);
		prefEdit.commit();
	}
	public static boolean getPushPossibleModel(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    return prefs.getBoolean(PREF_SET_PUSH_POSSIBLE_MODEL, false);
	}
	//Set the values Preference of the push message setting
	public static void setPushMessagePreference(Context context, String phoneNumber, String authNum, String mbrNum, Boolean set_push){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		
		prefEdit.putBoolean(PREF_SET_PUSH_MESSAGE, set_push);
		if(set_push == true){
			prefEdit.putString(PREF_PUSH_MSG_ID, phoneNumber);
			prefEdit.putString(PREF_SET_PUSH_AUTHNUM, authNum);
			prefEdit.putString(PREF_SET_PUSH_MBRNUM, mbrNum);
		} else {
			prefEdit.remove(PREF_PUSH_MSG_ID);
			prefEdit.remove(PREF_SET_PUSH_AUTHNUM);
			prefEdit.remove(PREF_SET_PUSH_MBRNUM);
		}
		prefEdit.commit();
	}
	/**
	 * Always stores false for auto-login, whatever the argument. The argument only decides whether
	 * the password survives: false removes passwd, while true keeps it and the id.
	 */
	public static void setLogoutSettingPreference(Context context, boolean set_autologin){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		
		prefEdit.putBoolean(PREF_SET_AUTOLOGIN, false);
		if(!set_autologin){
			prefEdit.remove(PREF_KEY_PASSWD);
		}
		prefEdit.commit();
	}
	
	//Set the values Preference of the auto login checkbox
	public static void setAutoLoginSettingPreference(Context context, boolean set_autologin, String id, String passwd){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		
		prefEdit.putBoolean(PREF_SET_AUTOLOGIN, set_autologin);
		if(set_autologin){
			prefEdit.putString(PREF_KEY_ID, id);
			prefEdit.putString(PREF_KEY_PASSWD, passwd);
		} else {
			prefEdit.remove(PREF_KEY_ID);
			prefEdit.remove(PREF_KEY_PASSWD);
		}
		prefEdit.commit();
	}
	
	/**
	 * Stores the save-ID flag and keeps the ID only while the flag is true.
	 */
	public static void setIDSettingPreference(Context context, boolean is_save_id, String id){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		
		prefEdit.putBoolean(PREF_IS_SAVE_ID_FLAG, is_save_id);
		if(is_save_id){
			prefEdit.putString(PREF_IS_SAVE_ID, id);
		} else {
			prefEdit.remove(PREF_IS_SAVE_ID);
		}
		prefEdit.commit();
	}	
	
	/**
	 * Changes the flag alone and leaves any saved ID in place.
	 */
	public static void setIDPreference(Context context, boolean is_save_id){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		
		prefEdit.putBoolean(PREF_IS_SAVE_ID_FLAG, is_save_id);
		prefEdit.commit();
	}	
	/**
	 * Reads a boolean the same way as getPreference, with false when the key is absent.
	 */
	public static boolean getIDPreferenceList(Context context, String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    return prefs.getBoolean(key, false);
	}
	
	//Set product registration ID and password
	public static void setProductRegPreference(Context context, String id, String passwd){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		prefEdit.putString(PREF_KEY_REG_ID, id);
		prefEdit.putString(PREF_KEY_REG_PASSWD, passwd);
		prefEdit.commit();
	}
	//Set the values Preference of the remember me checkbox
	public static void setLoginSettingPreference(Context context, boolean is_save_idpw, String id, String passwd){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		
		prefEdit.putBoolean(PREF_IS_SAVE_IDPW, is_save_idpw);
		if(is_save_idpw){
			prefEdit.putString(PREF_KEY_ID, id);
			prefEdit.putString(PREF_KEY_PASSWD, passwd);
		} else {
			prefEdit.remove(PREF_KEY_ID);
			prefEdit.remove(PREF_KEY_PASSWD);
		}
		prefEdit.commit();
	}
	
	/**
	 * Returns null when the key is absent.
	 */
	public static String getPreferenceList(Context context, String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    return prefs.getString(key, null);
	}
	
	/**
	 * Returns -1 when no DB version has been stored.
	 */
	public static int getPreferenceDBVer(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    return prefs.getInt(PREF_DB_VER, -1);
	}

	public static void setPreferenceDBVer(Context context, int listData) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		prefEdit.putInt(PREF_DB_VER, listData);		
		prefEdit.commit();
	}

	public static void setPreferenceList(Context context, String key, String listData) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		prefEdit.putString(key, listData);		
		prefEdit.commit();
	}
	
	/**
	 * Always writes under PREF_KEY_REG_DEVICEID; the key argument is not read.
	 */
	public static void setPreferenceRemovedDeviceID(Context context, String key, String deviceId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefEdit = prefs.edit();
		prefEdit.putString(PREF_KEY_REG_DEVICEID, deviceId);		
		prefEdit.commit();
	}
	

}
