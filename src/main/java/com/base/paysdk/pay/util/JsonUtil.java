/*
 * Serializes any object to JSON through one shared Gson instance; if serialization throws, it logs
 * the error and returns a constant fallback string.
 */
package com.base.paysdk.pay.util;

import app.strings.ReviewConfig;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class JsonUtil {
    public static final Gson gson = new GsonBuilder().create();

    public static String toJson(Object obj) {
        try {
            return gson.toJson(obj);
        } catch (Throwable th) {
            Log.e(ReviewConfig.decodeString("NwsrYxmpw ivvsv"), th.toString());
            return ReviewConfig.decodeString("!#");
        }
    }
}
