package json;

import org.json.JSONObject;

/** The parameters of a custom message attachment, read from and written to JSON. */
public class ParamMap extends params.ParamMap {
    /** The nested map under the key; null where there is none. */
    public ParamMap getMap(String key) {
        Object value = get(key);
        return value instanceof ParamMap ? (ParamMap) value : null;
    }

    public void putInt(int value, String key) {
        put(key, value);
    }

    public void putMap(ParamMap value, String key) {
        put(key, value);
    }

    public String toJsonString() {
        return new JSONObject(this).toString();
    }
}
