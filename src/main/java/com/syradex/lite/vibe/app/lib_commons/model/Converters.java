/*
 * Converts a String-to-String map to JSON text and back, using Gson. mapToString writes each entry
 * as a JSON property, and stringToMap parses such text and turns every value into a String.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import app.json3.JsonUtil;

import kotlin.Lazy;

import app.collections.JsonBuilder;

public final class Converters {
    public static final int $stable = 0;

    /**
     * A null map produces the serialization of an empty JsonObject rather than null. Entries are
     * added in the map's iteration order.
     */
    public final String mapToString(Map<String, String> map) {
        JsonObject jsonObject = new JsonObject();
        if (map != null) {
            for (Map.Entry entry : map.entrySet()) {
                jsonObject.addProperty((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return JsonUtil.toJson2(jsonObject);
    }

    /**
     * Values are rebuilt with String.valueOf, so a non-string JSON value comes back as its Java
     * text form rather than its original JSON text. A null input string returns null instead of an
     * empty map.
     */
    public final Map<String, String> stringToMap(String jsonString) {
        Map<String, String> map;
        if (jsonString != null) {
            Lazy gsonLazy = JsonUtil.gson;
            // Parsing JSON and extracting key/value pairs into the map
            Map<String, Object> jsonMap = (Map<String, Object>) JsonUtil.GsonHolder.GSON.fromJson(jsonString, (Type) Map.class);
            // Sized through mapCapacity for the parsed entry count. LinkedHashMap keeps the keys
            // in the order the parsed map yields them.
            map = new LinkedHashMap<>(JsonBuilder.mapCapacity(jsonMap.size()));
            for (Map.Entry<String, Object> entry : jsonMap.entrySet()) {
                // Storing the entry's value as String
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        } else {
            // Return null if the input jsonString is null
            map = null;
        }
        return map;
    }
}
