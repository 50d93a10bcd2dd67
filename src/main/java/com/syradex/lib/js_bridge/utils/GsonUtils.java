package com.syradex.lib.js_bridge.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import bridge.json.ObjectTypeAdapter;

import java.util.Map;

/**
 * GSON的单例加载类
 **/
public final class GsonUtils {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final Gson gson;

    static {
        // The anonymous TypeToken subclass keeps the generic type despite erasure, so only
        // Map<String, ? extends Object> is routed through ObjectTypeAdapter.
        Gson create = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, ? extends Object>>() {
        }.getType(), new ObjectTypeAdapter()).create();
        gson = create;
    }
}
