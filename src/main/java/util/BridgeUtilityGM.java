package util;

import java.util.Map;

import com.facebook.internal.Utility;

/** The Facebook SDK's JSON map and hashing helpers, under the names the tracking code calls. */
public final class BridgeUtilityGM {

    private BridgeUtilityGM() {
    }

    public static Map<String, String> parseMap(String json) {
        return Utility.jsonStrToMap(json);
    }

    public static String serializeMap(Map<String, String> map) {
        return Utility.mapToJsonStr(map);
    }

    public static String hash(String value) {
        return Utility.sha256hash(value);
    }
}
