/*
 * Static logging facade that sends messages to Android's log and, when file logging is on, appends
 * them to a text file on external storage. Each level method checks the flags and skips null tag
 * or message; writeFile builds the folders, picks the file name once per process through
 * getFileName and appends one time-stamped line per call. showBufferContent prints a byte range
 * through d.
 */
package com.lge.smarthome.service.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class Logger {

	/**
	 * SHOW_LOG gates all console output, SHOW_DEBUG_LOG additionally gates d, and SHOW_FILE_LOG
	 * gates writeFile for every level.
	 */
	private static boolean SHOW_LOG = true;
	private static boolean SHOW_DEBUG_LOG = true;
	private static boolean SHOW_FILE_LOG = false;

	private static String mTitle = "SmartHomeService";
	/**
	 * Chosen on the first file write and kept, so all later writes in the process go to the same
	 * file even after the date changes.
	 */
	private static String sFileName = null;
	private static String sThisLine = null;
	
	// Log file name
	private static final String FOLDER_SMART_HOME = "smart_home";
	private static final String LOG_FILE_PATH = "smart_home/serviceApp_log";
	private static final String LOG_FILE_NAME_SUFFIX = "_service_log";
	private static final String LOG_FILE_EXTENSION = ".txt";

	
	public static void d(String tag, String description) {
		if(SHOW_LOG && SHOW_DEBUG_LOG){
			if(tag != null && description != null)
				Log.d(tag, description); 
		}
		if(SHOW_FILE_LOG && tag != null && description != null){
			writeFile(tag, description, "d");
		}
	}
	
	public static void w(String tag, String description) {
		if(SHOW_LOG){
			if(tag != null && description != null)
				Log.w(tag, description); 
		}
		if(SHOW_FILE_LOG && tag != null && description != null){
			writeFile(tag, description, "w");
		}
	}

	public static void e(String tag, String description) {
		if(SHOW_LOG){
			if(tag != null && description != null)
				Log.e(tag, description); 
		}
		if(SHOW_FILE_LOG && tag != null && description != null){
			writeFile(tag, description, "e");
		}
	}

	public static void i(String tag, String description) {
		if(SHOW_LOG){
			if(tag != null && description != null)
				Log.i(tag, description); 
		}
		if(SHOW_FILE_LOG && tag != null && description != null){
			writeFile(tag, description, "i");
		}
	}

	public static void v(String tag, String description) {
		if(SHOW_LOG){
			if(tag != null && description != null)
				Log.v(tag, description); 
		}
		if(SHOW_FILE_LOG && tag != null && description != null){
			writeFile(tag, description, "v");
		}
	}
	
	/**
	 * Prints ten bytes per line as unsigned values with a prefix counted from offset, e.g. total
	 * 25 gives lines "0 : ...", "10 : ..." and "20 : ..." with five values in the last; a byte of
	 * -1 prints as 255.
	 */
	public static void showBufferContent(byte[]buff, int offset, int total){
		d("showBufferContent", "DISPLAY BUFFER size : " + total);
		if(sThisLine != null) sThisLine = null;
		int iCounter = 0;
		int i = 0;
		for(i = offset; i < (offset + total); i += 10){
			sThisLine = iCounter * 10 + " : " + (buff[i] < 0 ? buff[i]+256 : buff[i]);
			for(int j = 1; j < 10 && i + j < offset + total; ++j){
				sThisLine += "-" + (buff[i+j] < 0 ? buff[i+j]+256 : buff[i+j]);
			}
			d("showBufferContent", sThisLine);
			iCounter++;
		}
		if(sThisLine != null) sThisLine = null;
	}
	
	public static void writeFile(String tag, String strMessage, String logLevel){
		if(strMessage == null || strMessage.length() == 0){
			return;
		}
		
		// Nothing is written unless external storage is mounted.
		boolean isSDCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		
		if(isSDCardExist == false){
			return;
		}
		
		String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FOLDER_SMART_HOME;
		File rootDir = new File(filePath);
		if(rootDir.exists() == false){
			rootDir.mkdirs();
		}
		
		filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + LOG_FILE_PATH;
		File logDir = new File(filePath);
		if(logDir.exists() == false){
			logDir.mkdirs();
		}
		
		if(sFileName == null){
			sFileName = getFileName();
		}
		
		if(sFileName == null){
			return;
		}
		
		File saveFile = new File(filePath + "/" + sFileName);

		FileOutputStream stream = null;

		try {
			// Each line looks like "[time SmartHomeService/level tag], message".
			String strFileContent = "[" + getCurrentTime() + " " + mTitle + "/" + logLevel + " " + tag + "], " + strMessage + "\n";
			stream = new FileOutputStream(saveFile, true);
			if(stream != null){
				stream.write(strFileContent.getBytes());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			try {
				if(stream != null){
					stream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private static String getCurrentTime(){
		Calendar calendar = Calendar.getInstance();
		
		// Month is zero-based in Calendar, hence +1; %2d pads with a space rather than a zero, so
		// March gives " 3".
		String strTime = String.format("%d-%2d-%2d %2d:%2d:%2d:%3d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 
				calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), 
				calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND));
		
		return strTime;
	}
	
	private static String getFileName(){
		Calendar calendar = Calendar.getInstance();
		String strTime = String.format("%d-%2d-%2d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 
				calendar.get(Calendar.DAY_OF_MONTH));
		
		String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + LOG_FILE_PATH;
		String tempFileName = strTime + LOG_FILE_NAME_SUFFIX + LOG_FILE_EXTENSION;
		File saveFile = new File(filePath + "/" + tempFileName);
		
		int fileIndex = 1;
		
		// An existing file for the date gets a numbered name instead, e.g.
		// "..._service_log(1).txt", then (2), until a free name is found.
		while(saveFile.exists()){
			tempFileName = strTime + LOG_FILE_NAME_SUFFIX + "(" + fileIndex + ")" + LOG_FILE_EXTENSION;
			saveFile = new File(filePath + "/" + tempFileName);
			fileIndex ++;
		}

		return tempFileName;
	}
	
}
