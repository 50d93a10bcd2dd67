/*
 * Gson TypeToken subclass that captures Map<String, Integer> at runtime despite erasure, so JSON
 * can be read back as a map with those key and value types.
 */
package com.syradex.lite.vibe.app.internal.controller;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class DoubleTimeLocalStorage$getCurrentTagMap$1$typeToken$1  extends TypeToken<Map<String, Integer>>{}
