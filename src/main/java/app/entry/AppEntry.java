package app.entry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import app.resource.OfflineResources;

/**
 * The primary install-referrer source as RalraTia routes it (AppEntry -> ReferrerTrackerPrimary),
 * and the reading of the attribution texts that the url sources and the channel loader parse.
 */
public interface AppEntry {

    /** Ends the source's work. */
    void release();

    /**
     * The entries of a JSON object as text. Text that is no JSON object gives an empty map.
     */
    static HashMap<String, String> parseParams(String text, OfflineResources resources) {
        HashMap<String, String> params = new HashMap<>();
        if (text == null) {
            return params;
        }
        try {
            JSONObject json = new JSONObject(text.trim());
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            params.clear();
        }
        return params;
    }

    /**
     * A value sent hex-encoded (an even number of hex digits) is turned back into text with the
     * resources' key; any other value is plain text and passes unchanged.
     */
    static String decodeValue(String value, OfflineResources resources) {
        if (value == null || value.isEmpty() || value.length() % 2 != 0
                || !value.matches("[0-9a-fA-F]+")) {
            return value;
        }
        return resources.hexXorDecode(value);
    }
}
