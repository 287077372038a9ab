/*
 * Routes log messages to Android logcat and, when file logging is on, appends them to a dated text
 * file on external storage. Each level method checks the static switches, skips calls with a null
 * tag or message, and hands the message to Log or writeFile. writeFile creates the folders, gets
 * one file name per process from getFileName and stamps each line with getCurrentTime.
 * showBufferContent formats a byte range as rows of decimal values and logs them through d.
 */
package com.lge.smarthome.common.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Including all the logging stuff of SmartHome Application.
 *
 */
public class Logger {
    
    private static final String FOLDER_SMART_HOME = "smart_home";
    private static final String LOG_FILE_PATH = FOLDER_SMART_HOME + "/" + "phoneApp_log";
    private static final String LOG_FILE_NAME_SUFFIX = "_app_log";
    private static final String LOG_FILE_EXTENSION = ".txt";
    
    /**
     * SHOW_LOG gates all logcat output, SHOW_DEBUG_LOG also gates d, and SHOW_FILE_LOG, off here,
     * gates file writing independently of the other two.
     */
    private static boolean SHOW_LOG = true;
    private static boolean SHOW_DEBUG_LOG = true;
    private static boolean SHOW_FILE_LOG = false;
    
    private static String mTitle = "SmartHomeApp";
    
    /**
     * Null until the first file write, then reused for the life of the process, so lines keep
     * going to the same file even after the date changes.
     */
    private static String sFileName;
    
    /**
     * Debug output reaches logcat only when both SHOW_LOG and SHOW_DEBUG_LOG are true, while file
     * output follows SHOW_FILE_LOG alone.
     */
    public static void d(String tag, String description) {
        if (SHOW_LOG && SHOW_DEBUG_LOG) {
            if (tag != null && description != null) {
                Log.d(tag, description);
            }
        }
        
        if (SHOW_FILE_LOG) {
            if (tag != null && description != null) {
                writeFile(tag, description, "d");
            }
        }
    }

    /**
     * w, e, i and v share one pattern: logcat only when SHOW_LOG is true, file only when
     * SHOW_FILE_LOG is true, and a null tag or description skips both.
     */
    public static void w(String tag, String description) {
        if (SHOW_LOG) {
            if (tag != null && description != null) {
                Log.w(tag, description);
            }
        }
        
        if (SHOW_FILE_LOG) {
            if (tag != null && description != null) {
                writeFile(tag, description, "w");
            }
        }
    }
    
    public static void e(String tag, String description) {
        if (SHOW_LOG) {
            if (tag != null && description != null) {
                Log.e(tag, description);
            }
        }
        
        if (SHOW_FILE_LOG) {
            if (tag != null && description != null) {
                writeFile(tag, description, "e");
            }
        }
    }

    public static void i(String tag, String description) {
        if (SHOW_LOG) {
            if (tag != null && description != null) {
                Log.i(tag, description);
            }
        }
        
        if (SHOW_FILE_LOG) {
            if (tag != null && description != null) {
                writeFile(tag, description, "i");
            }
        }
    }
    
    public static void v(String tag, String description) {
        if (SHOW_LOG) {
            if (tag != null && description != null) {
                Log.v(tag, description);
            }
        }
        
        if (SHOW_FILE_LOG) {
            if (tag != null && description != null) {
                writeFile(tag, description, "v");
            }
        }
    }

    /**
     * Holds the row being built by showBufferContent, cleared before and after each dump.
     */
    private static String sThisLine = null;
    
    /**
     * Logs total bytes from offset, ten per line as unsigned decimals, each line prefixed by the
     * index of its first byte counted from offset, e.g. "10 : ...".
     */
    public static void showBufferContent(byte[] buff, int offset, int total) {
        
        int iCounter = 0;
        int i;
        
        // With total 0 the loop never runs and only this size line is logged.
        d("showBufferContent", "DISPLAY BUFFER size : " +  total);
        
        if(sThisLine != null) {
            sThisLine = null;
        }
    
        // Print ten unsigned byte values per line
        for(i = offset;i<(offset+total); i+=10, iCounter++) {
            // Row labels count from zero relative to offset, and negative bytes get 256 added to
            // print them unsigned, so -1 shows as 255. With offset 5 and total 12, the rows are
            // labelled 0 and 10, and the second holds two values.
            sThisLine = iCounter * 10 + " : " + ((buff[i] < 0) ? (buff[i]+256) : (buff[i]));
            
            // The i + j bound cuts the last row short when total is not a multiple of ten.
            for(int j = 1; j < 10 && i + j < offset + total; j++) {
                sThisLine += "-" + ((buff[i + j] < 0) ? (buff[i + j]+256) : (buff[i + j]));
            }

            d ("showBufferContent", sThisLine);
        }
        
        if(sThisLine != null) {
            sThisLine = null;
        }
        
    }
    
    public static void writeFile(String tag, String strMessage, String logLevel) {
        // A null or empty message writes nothing.
        if (strMessage == null || strMessage.length() == 0) {
            return;
        }
        
        // Writes only when external storage is mounted; otherwise the message never reaches a
        // file.
        boolean isSDCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (isSDCardExist) {
            
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + FOLDER_SMART_HOME;

            // Create directory if directory is not exist
            File smartHomeDir = new File(filePath);
            if (!smartHomeDir.exists()) {
                smartHomeDir.mkdirs();
            }
            
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + LOG_FILE_PATH;
            
            // Create directory if directory is not exist
            File logDir = new File(filePath);
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            
            // Pick a log file name once per process
            if (sFileName == null) {
                sFileName = getFileName();
            }
            
            if (sFileName != null) {
                File saveFile = new File(filePath + "/" + sFileName);
                FileOutputStream stream = null;
                try {
                    // Each line reads as [time SmartHomeApp/level tag], message, followed by a
                    // newline.
                    String line = "[" + getCurrentTime() + " " + mTitle + "/" + logLevel + " " + tag
                            + "], " + strMessage + "\n";
                    // Append mode keeps earlier lines. An exception from opening or writing is
                    // printed and that message is lost, and finally still closes the stream.
                    stream = new FileOutputStream(saveFile, true);
                    if (stream != null) {
                        stream.write(line.getBytes());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /** Current Time **/
    private static String getCurrentTime() {    
        Calendar calendar = Calendar.getInstance();
        
        // %2d pads with spaces, not zeros, so month 3 renders as " 3" and millisecond 45 as " 45",
        // with every field joined by fixed separators.
        String strTime = String.format(
                "%d-%2d-%2d %2d:%2d:%2d:%3d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                calendar.get(Calendar.MILLISECOND));

        return strTime;        
    }
    
    /** File Name **/
    private static String getFileName() {    
        Calendar calendar = Calendar.getInstance();
        
        // A date-only stamp with the same space padding, so the base name differs from one day to
        // the next.
        String strTime = String.format("%d-%2d-%2d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
            
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + LOG_FILE_PATH;
        String tempFileName = strTime + LOG_FILE_NAME_SUFFIX + LOG_FILE_EXTENSION;
        File saveFile = new File(filePath + "/" + tempFileName);    
        
        // If the base name is taken, it tries "(1)", then "(2)", and so on until a name is free,
        // so each process starts a new file instead of appending to an earlier run's.
        int fileIndex = 1;    
        while (saveFile.exists()) {
            tempFileName = strTime + LOG_FILE_NAME_SUFFIX + "("
                    + fileIndex + ")" + LOG_FILE_EXTENSION;
            saveFile = new File(filePath + "/" + tempFileName);
            fileIndex++;
        }
        
        return tempFileName;        
    }
}
