package com.lge.smarthome.common.manager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Including all the parsing stuff of Server Response Message.
 *
 */
public class Parser {

    private final static String TAG = Parser.class.getSimpleName();

    private static Parser sInstance = null;

    /**
     * List type to check the KEY belong to "Body" or not.<br>
     * eg. Header.MCode <- mBodyKey.contain("MCode") ? <- No<br>
     * eg. Header.MCode <- mBodyKey.contain("Data") ? <- Yes
     */
    private static List<String> mBodyKey = Arrays.asList("Cmd", "CmdWId", "Data", "ReturnCode");

    public static Parser instance() {
        if (sInstance == null) sInstance = new Parser();
        return sInstance;
    }

    /**
     * Get a specific value of a requested KEY.<br>
     * Parsing method is changed between "header" and "body".<br>
     * Body KEY : Cmd, CmdWId, Data, ReturnCode<br>
     *
     * @param jsonMsg
     *        json type complete received message
     * @param key
     *        key to search
     * @return result. null if invalid key or message.
     */
    public String getValueInJason(String jsonMsg, String key) {
        try {
            JSONObject jsonObject = new JSONObject(jsonMsg);

            // Keys listed in mBodyKey are read from the "Body" object and all others from
            // "Header", e.g. "Data" from Body and "MCode" from Header.
            if (mBodyKey.contains(key)) {
                // isNull is true for a missing or JSON-null section, which falls through to the
                // null return.
                if (!jsonObject.isNull("Body")) {
                    JSONObject body = jsonObject.getJSONObject("Body");
                    return body.getString(key);
                }
            } else {
                if (!jsonObject.isNull("Header")) {
                    JSONObject header = jsonObject.getJSONObject("Header");
                    return header.getString(key);
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Reached for unparsable JSON, a missing section or an absent key.
        return null;
    }

}
