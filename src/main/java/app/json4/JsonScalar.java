/*
 * Holds one JSON value as the raw object it arrived as, and answers the JsonValue queries by
 * testing that object's runtime class each time. The kind is never stored: getType asks
 * JsonType.typeOf on every call, and isNull and isValid are built on it, so a JSONObject.NULL
 * value counts as null just like a Java null. The as-accessors return the typed view or null,
 * wrapping org.json objects and arrays on the way.
 */
package app.json4;

import org.json.JSONArray;
import org.json.JSONObject;

/** A JSON value held as it is: a string, number, boolean, object, array or null. */
public final class JsonScalar implements JsonValue {
    /**
     * Stored as given and not copied, so a JSONObject or JSONArray held here can still change, and
     * its kind is read afresh on each query.
     */
    public final Object value;

    public JsonScalar(Object value) {
        this.value = value;
    }

    public static JsonScalar ofNull() {
        return new JsonScalar(null);
    }

    public static JsonScalar ofBoolean(Boolean value) {
        return new JsonScalar(value);
    }

    public static JsonScalar ofInt(int value) {
        return new JsonScalar(value);
    }

    @Override
    public JsonType getType() {
        return JsonType.typeOf(value);
    }

    @Override
    public boolean isNull() {
        return getType() == JsonType.Null;
    }

    @Override
    public boolean isValid() {
        return getType() != JsonType.Invalid;
    }

    @Override
    public String asString() {
        return value instanceof String ? (String) value : null;
    }

    @Override
    public JsonObject2 asObject() {
        if (value instanceof JsonObject2) {
            return (JsonObject2) value;
        }
        // A new wrapper is built on each call, so two calls give two instances around the same
        // JSONObject.
        return value instanceof JSONObject ? new JsonObjectWrapper((JSONObject) value) : null;
    }

    @Override
    public JsonArrayAccessor asArray() {
        if (value instanceof JsonArrayAccessor) {
            return (JsonArrayAccessor) value;
        }
        return value instanceof JSONArray ? new JsonArrayWrapper((JSONArray) value) : null;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is that of the held objects, so Integer 1 and Long 1 give unequal scalars.
        return other instanceof JsonScalar && java.util.Objects.equals(value, ((JsonScalar) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
