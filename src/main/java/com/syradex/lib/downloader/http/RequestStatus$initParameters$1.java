/*
 * Captures Map<String, String> as a full generic type for Gson deserialization.
 */
package com.syradex.lib.downloader.http;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class RequestStatus$initParameters$1 extends TypeToken<Map<String, ? extends String>> {
}
