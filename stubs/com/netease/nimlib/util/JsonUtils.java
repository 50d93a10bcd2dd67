// Stand-in for the IM SDK's JSON helpers (the SDK is not served in a usable version), with the
// member that the tree's copies of the SDK call.
package com.netease.nimlib.util;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The object at index, or null when the array is null or holds no object there. */
    public static JSONObject getJsonObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }
}
