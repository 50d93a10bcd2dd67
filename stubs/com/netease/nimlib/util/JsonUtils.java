// Stand-in for the IM SDK's JSON helpers (the SDK is not served in a usable version), with the
// members that the tree's copies of the SDK call.
package com.netease.nimlib.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The object at index, or null when the array is null or holds no object there. */
    public static JSONObject getJsonObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    /** The object the text holds, or null when it is null or not a JSON object. */
    public static JSONObject parseObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The array the text holds, or null when it is null or not a JSON array. */
    public static JSONArray parseArray(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Puts the value under key; a null value removes the key, as JSONObject.put does. */
    public static void put(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject object, String key, int value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject object, String key, long value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The string under key, or null when the object is null or has no such value. */
    public static String getString(JSONObject object, String key) {
        if (object == null || !object.has(key)) {
            return null;
        }
        try {
            return object.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The int under key, or 0 when the object is null or has no int there. */
    public static int getInt(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key);
    }

    /** The long under key, or 0 when the object is null or has no long there. */
    public static long getLong(JSONObject object, String key) {
        return object == null ? 0L : object.optLong(key);
    }
}
