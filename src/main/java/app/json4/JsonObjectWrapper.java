/*
 * Adapts org.json's JSONObject to the JsonObject2 interface, and every read and write goes through
 * the one wrapped JSONObject. Writes pass their values through unwrap, so JsonScalar values,
 * JsonObject2 objects and array accessors are stored in their org.json forms. Reads go through
 * get, which wraps nested objects and arrays in new wrappers over the same nested data. The typed
 * getters accept any Number of the right kind and otherwise return the fallback. Text output,
 * equality and hashing all come from the JSONObject's text.
 */
package app.json4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps an org.json JSONObject. Wrapped values are unwrapped when put, so the object holds only
 * org.json values, and nested objects are wrapped again on every read.
 */
public final class JsonObjectWrapper implements JsonObject2 {
    /**
     * The constructor keeps the caller's JSONObject and toJSONObject returns that same object, so
     * a change made on either side shows on the other.
     */
    public final JSONObject object;

    public JsonObjectWrapper(JSONObject object) {
        this.object = object;
    }

    /** A new, independent empty object on every call. */
    public static JsonObjectWrapper empty() {
        return new JsonObjectWrapper(new JSONObject());
    }

    /**
     * The object read from JSON text; text that is no object gives an empty one if asked, else
     * null.
     */
    public static JsonObjectWrapper parse(String json, boolean createIfInvalid) {
        // A JSONException or a NullPointerException is caught, so a failed parse never throws.
        // With createIfInvalid set to true the result is never null.
        try {
            return new JsonObjectWrapper(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            return createIfInvalid ? empty() : null;
        }
    }

    /**
     * A JsonScalar is unwrapped first because its value can itself be a wrapper. asValue wraps
     * this object in a JsonScalar, and putting that scalar stores this object's JSONObject. Any
     * other value is stored as it is.
     */
    private static Object unwrap(Object value) {
        if (value instanceof JsonScalar) {
            value = ((JsonScalar) value).value;
        }
        if (value instanceof JsonObject2) {
            return ((JsonObject2) value).toJSONObject();
        }
        if (value instanceof JsonArrayAccessor) {
            return ((JsonArrayAccessor) value).getArray();
        }
        return value;
    }

    private synchronized Object get(String key) {
        Object value = object.opt(key);
        // The returned wrapper shares the nested JSONObject, so writes made through it change this
        // object as well.
        if (value instanceof JSONObject) {
            return new JsonObjectWrapper((JSONObject) value);
        }
        return value instanceof JSONArray ? new JsonArrayWrapper((JSONArray) value) : value;
    }

    /** Puts the value under the key; a null value removes the key. */
    public synchronized boolean put(String key, Object value) {
        try {
            // When org.json refuses the value, for example a NaN or infinite number, the old entry
            // stays and false is returned.
            object.put(key, unwrap(value));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public boolean putString(String key, String value) {
        return put(key, value);
    }

    public boolean putBooleanValue(String key, boolean value) {
        return put(key, value);
    }

    public boolean putArray(String key, JsonArrayAccessor array) {
        return put(key, array);
    }

    /**
     * The numeric and object puts take the value before the key, while putString and
     * putBooleanValue take the key first.
     */
    public boolean putInt(int value, String key) {
        return put(key, value);
    }

    /**
     * A null Long removes the key, because put treats null as a removal.
     */
    public boolean putLong(Long value, String key) {
        return put(key, value);
    }

    public boolean putDouble(double value, String key) {
        return put(key, value);
    }

    public boolean putObject(JsonObject2 value, String key) {
        return put(key, value);
    }

    /** This object as a JSON value. */
    public JsonValue build() {
        return asValue();
    }

    @Override
    public JSONObject toJSONObject() {
        return object;
    }

    @Override
    public JsonValue asValue() {
        return new JsonScalar(this);
    }

    @Override
    public synchronized JsonObjectWrapper copy() {
        // Copying through the JSON text detaches every nested object and array. Because parse is
        // asked to create an empty object on failure, a copy is never null.
        return parse(object.toString(), true);
    }

    @Override
    public Double getDouble(Double fallback, String key) {
        Object value = get(key);
        return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : fallback;
    }

    @Override
    public Boolean getBoolean(String key, Boolean fallback) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    @Override
    public Integer getInt(String key, Integer fallback) {
        Object value = get(key);
        // intValue truncates: a stored 3.9 gives 3, and a long above Integer.MAX_VALUE keeps only
        // its low 32 bits. A numeric string such as "5" is not a Number, so it gives the fallback.
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : fallback;
    }

    @Override
    public Long getLong(String key, Long fallback) {
        Object value = get(key);
        // A stored double is truncated here too, so 2.7 gives 2.
        return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : fallback;
    }

    @Override
    public String getString(String key, String fallback) {
        Object value = get(key);
        // Only a real String counts; a stored number is not turned into text.
        return value instanceof String ? (String) value : fallback;
    }

    @Override
    public JsonObject2 getObject(String key, boolean createIfMissing) {
        Object value = get(key);
        if (value instanceof JsonObject2) {
            return (JsonObject2) value;
        }
        // The created empty object is new and is not put under the key, so writes to it never
        // reach this object.
        return createIfMissing ? empty() : null;
    }

    @Override
    public JsonScalar getValue(String key, boolean createIfMissing) {
        // With createIfMissing set to false, the result is null only when the key is missing, so
        // callers can tell an absent key from a stored value.
        if (!hasKey(key)) {
            return createIfMissing ? JsonScalar.ofNull() : null;
        }
        return new JsonScalar(get(key));
    }

    @Override
    public synchronized boolean hasKey(String key) {
        return object.has(key);
    }

    @Override
    public boolean hasValue(String key, JsonValue value) {
        // Despite its name, this method writes the value under the key through put and returns
        // whether the write succeeded.
        return put(key, value);
    }

    @Override
    public synchronized void putAll(JsonObject2 other) {
        if (other == null) {
            return;
        }
        // Copies the other object's raw org.json values key by key. Nested objects end up shared
        // with the other object rather than copied, and only this object's lock is held.
        for (String key : other.keys()) {
            put(key, other.toJSONObject().opt(key));
        }
    }

    @Override
    public synchronized List<String> keys() {
        // A snapshot list, so callers can remove keys while walking through it.
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        return keys;
    }

    @Override
    public synchronized int length() {
        return object.length();
    }

    @Override
    public synchronized void remove(String key) {
        object.remove(key);
    }

    @Override
    public synchronized String toJsonString() {
        try {
            // Indented by two spaces. org.json escapes a forward slash with a backslash and the
            // replace undoes that, so a/b prints as a/b rather than a\/b. If writing fails, an
            // empty object's text is returned.
            return object.toString(2).replace("\\/", "/");
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public synchronized String toString() {
        return object.toString();
    }

    @Override
    public synchronized boolean equals(Object other) {
        // Equality and hashCode both come from the compact text, so equal wrappers always hash
        // alike. Only another JsonObjectWrapper can be equal.
        return other instanceof JsonObjectWrapper && toString().equals(other.toString());
    }

    @Override
    public synchronized int hashCode() {
        return toString().hashCode();
    }
}
