/*
 * Sorts any Java object into one JSON kind by checking its class in a fixed order, with the first
 * match deciding; anything that matches nothing is Invalid.
 */
package app.json4;

import org.json.JSONArray;
import org.json.JSONObject;

/** The kind of a JSON value. */
public enum JsonType {
    String, Boolean, Int, Long, Double, JsonObject, JsonArray, Null, Invalid;

    public static JsonType typeOf(Object value) {
        // JSONObject.NULL is a non-null sentinel, so it must be caught here or it would fall
        // through to Invalid.
        if (value == null || value == JSONObject.NULL) {
            return Null;
        }
        if (value instanceof java.lang.String) {
            return String;
        }
        if (value instanceof java.lang.Boolean) {
            return Boolean;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return Int;
        }
        if (value instanceof java.lang.Long) {
            return Long;
        }
        // Reached only after the integer and Long checks, so any other Number lands here: a Float
        // 1.5f and a BigInteger both report Double.
        if (value instanceof Number) {
            return Double;
        }
        if (value instanceof JsonObject2 || value instanceof JSONObject) {
            return JsonObject;
        }
        if (value instanceof JsonArrayAccessor || value instanceof JSONArray) {
            return JsonArray;
        }
        return Invalid;
    }
}
