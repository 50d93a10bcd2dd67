/*
 * Gson TypeToken that captures the nested map type of strings to maps of strings to JsonElement
 * values.
 */
package com.syradex.lite.vibe.app.internal.utils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class RemoteConfigLogUtil$parseData$type$1 extends TypeToken<Map<String, ? extends Map<String, ? extends JsonElement>>> {
}
