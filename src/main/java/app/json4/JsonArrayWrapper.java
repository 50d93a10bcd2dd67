/*
 * Wraps an org.json JSONArray behind JsonArrayAccessor: nested JSONObject and JSONArray elements
 * come back as wrapper objects on read, and JsonObject2 or JsonArrayAccessor values are unwrapped
 * to raw org.json values on write. Typed getters fetch through valueAt and then a Logger2
 * conversion. Equality walks both arrays index by index through valueEquals, while hashCode uses
 * the compact JSON text.
 */
package app.json4;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Logger2;

public final class JsonArrayWrapper implements JsonArrayAccessor {
    /**
     * Reads with opt, so an out-of-range index yields null instead of throwing; each call wraps a
     * nested object or array in a new wrapper, and any other value is returned as is.
     */
    public Object valueAt(int i) {
        Object opt = array.opt(i);
        if (opt == null) {
            return null;
        }
        return opt instanceof JSONObject ? new JsonObjectWrapper((JSONObject) opt) : opt instanceof JSONArray ? new JsonArrayWrapper((JSONArray) opt) : opt;
    }

    public final JSONArray array;

    public JsonArrayWrapper(JSONArray object) {
        array = object;
    }

    @Override
    public synchronized String toString() {
        String arrayToStr = array.toString();
        if (arrayToStr == null) {
            // Decodes the fallback text character by character.
            char[] chars = new char[2];
            for (int i = 0; i < 2; i++) {
                int c = "_a".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    // A negative shift result is wrapped by adding 94 before 33 is added back;
                    // codes outside 33..127 are copied unchanged.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            arrayToStr = new String(chars);
        }
        return arrayToStr;
    }

    public static JsonArrayWrapper empty() {
        return new JsonArrayWrapper(new JSONArray());
    }

    public synchronized boolean addString(String value) {
        return addValue(value);
    }

    @Override
    public synchronized JsonObject2 getObjectAt(int index) {
        // The element is resolved with valueAt first, so a nested object reaches the Logger2
        // conversion already wrapped, and an out-of-range index reaches it as null.
        return Logger2.toJsonObject(valueAt(index));
    }

    @Override
    public synchronized Double getDouble(int index) {
        return Logger2.toDoubleOrDefault(valueAt(index), null);
    }

    @Override
    public synchronized JSONArray getArray() {
        return array;
    }

    @Override
    public synchronized int length() {
        return array.length();
    }

    @Override
    public Integer getInt(int index) {
        synchronized (this) {
            Integer integer = Logger2.toInteger(valueAt(index));
            if (integer == null) {
                return null;
            }
            return integer;
        }
    }

    @Override
    public String getString(int index) {
        synchronized (this) {
            String stringOrNull = Logger2.toStringOrNull(valueAt(index));
            if (stringOrNull == null) {
                return null;
            }
            return stringOrNull;
        }
    }

    @Override
    public synchronized String toJsonString() {
        try {
            // Indents nested levels by two spaces, then replaces one decoded fragment with
            // another; any exception from either step returns the fallback text instead.
            String arrayToStr = array.toString(2);
            return arrayToStr.replace(ReviewConfig.decodeString("`3"), ReviewConfig.decodeString("3"));
        } catch (Exception e) {
            // Decodes the fallback text character by character.
            char[] chars = new char[2];
            for (int i = 0; i < 2; i++) {
                int c = "_a".charAt(i);
                // Each code from 33 to 127 is rotated by subtracting 37 and wrapping modulo 94, so
                // 33 gives -4, then 90, then 123.
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }
    }

    public synchronized boolean addObject(JsonObject2 object) {
        return addValue(object);
    }

    /**
     * Unwraps JsonObject2 to its JSONObject and JsonArrayAccessor to its JSONArray before
     * appending; any other value is put unchanged, and the result is true once put returns.
     */
    public boolean addValue(Object value) {
        Object jsonValue;
        if (value instanceof JsonObject2) {
            jsonValue = ((JsonObject2) value).toJSONObject();
        } else 
            jsonValue = (value instanceof JsonArrayAccessor) ? ((JsonArrayAccessor) value).getArray() : value;
        
        array.put(jsonValue);
        return true;
    }

    public synchronized boolean valueEquals(int index, Object other) {
        Object value = valueAt(index);
        // The other value is passed first; when it is a JsonValue, this element is converted with
        // JsonValues.toJsonValue so both sides are the same kind before the loose comparison.
        return Logger2.looselyEquals(other, other instanceof JsonValue ? JsonValues.toJsonValue(value) : value);
    }

    @Override
    public synchronized int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object object) {
        synchronized (this) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                JsonArrayWrapper wrapper = (JsonArrayWrapper) object;
                // Lengths must match first, and two empty arrays are equal; any element for which
                // valueAt yields null makes the result false, whatever the other array holds
                // there.
                if (length() != wrapper.length()) {
                    return false;
                }
                if (length() == 0) {
                    return true;
                }
                for (int i = 0; i < length(); i++) {
                    Object value = valueAt(i);
                    if (value == null || !wrapper.valueEquals(i, value)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    }
}
