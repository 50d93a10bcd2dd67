/*
 * Turns JSON text into nested ParamMaps. parse builds a JSONObject, which throws JSONException on
 * malformed text, and toMap copies each key. toValue recurses, so objects at any depth become maps
 * and arrays become lists.
 */
package json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads JSON text into a ParamMap; nested objects become maps and arrays lists. */
public final class ParamMapParser {
    private ParamMapParser() {
    }

    public static ParamMap parse(String json) throws JSONException {
        return toMap(new JSONObject(json));
    }

    private static ParamMap toMap(JSONObject object) {
        ParamMap map = new ParamMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes a real null, so a key with a JSON null is kept but reads as
        // null; strings, numbers and booleans pass through as org.json returns them.
        return value == JSONObject.NULL ? null : value;
    }
}
