package app.json4;

import java.util.List;

import org.json.JSONObject;

/**
 * A JSON object. The getters hand back the fallback, or null, where the key is missing or holds
 * another kind of value.
 */
public interface JsonObject2 {
    JSONObject toJSONObject();

    /** This object as a JSON value. */
    JsonValue asValue();

    /** An independent copy. */
    JsonObjectWrapper copy();

    Double getDouble(Double fallback, String key);

    Integer getInt(String key, Integer fallback);

    Long getLong(String key, Long fallback);

    String getString(String key, String fallback);

    /** The object under the key; where there is none, an empty one if asked, else null. */
    JsonObject2 getObject(String key, boolean createIfMissing);

    Boolean getBoolean(String key, Boolean fallback);

    boolean putString(String key, String value);

    /** The value under the key; where there is none, a null value if asked, else null. */
    JsonScalar getValue(String key, boolean createIfMissing);

    boolean hasKey(String key);

    /** Sets the value under the key. */
    boolean hasValue(String key, JsonValue value);

    /** Copies every entry of the other object into this one. */
    void putAll(JsonObject2 other);

    List<String> keys();

    int length();

    void remove(String key);

    String toJsonString();
}
