package json;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a JSON object field by field; a nested builder becomes a nested object. */
public class JsonBuilder {
    private final JSONObject json = new JSONObject();

    public JsonBuilder put(Object value, String key) {
        try {
            json.put(key, value instanceof JsonBuilder ? ((JsonBuilder) value).json : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public String build() {
        return json.toString();
    }
}
