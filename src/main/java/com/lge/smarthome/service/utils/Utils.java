/*
 * Builds command work ids for outgoing JSON and pulls the work id or device id out of received
 * JSON. The extractors return null when the string does not parse or the section they read is
 * missing or null.
 */
package com.lge.smarthome.service.utils;

import com.lge.smarthome.service.SmartHomeService;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
	/**
	 * Generate CMD WID
	 * 
	 * @return CMD WID
	 */
	public static String generateCmdWid(String cmd) {
		// The id is the command name, the service class name and the current milliseconds; two
		// calls with the same command in the same millisecond give the same id.
		return cmd + SmartHomeService.class.getName() + System.currentTimeMillis();
	}
	
	/**
	 * extract CMD WID from json string
	 * 
	 * @return CMD WID
	 */
	public static String getCmdWorkId(String jsonString) {
		String cmdWorkId = null;
		
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if(!jsonObject.isNull("Body")){
				 // Reads Body.CmdWId; RtiReadThread uses it to pick the listener for a frame.
				 cmdWorkId = (String) jsonObject.getJSONObject("Body").get("CmdWId");				
			}			
		} catch (JSONException je) {
			je.printStackTrace();
		}
		
		return cmdWorkId;
	}
	
	/**
	 * extract device ID from json string
	 * 
	 * @return device ID
	 */
	public static String getDeviceId(String jsonString) {
		String deviceId = null;
		
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if(!jsonObject.isNull("Header")){
				 // Reads the "x-lgedm-deviceId" key from the Header object.
				 deviceId = (String) jsonObject.getJSONObject("Header").get("x-lgedm-deviceId");				
			}			
		} catch (JSONException je) {
			je.printStackTrace();
		}
		
		return deviceId;
	}
}
