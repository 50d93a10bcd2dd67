/*
 * Captures List<String> as a full generic type for Gson deserialization.
 */
package com.syradex.lib.downloader.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ConfigModel$getRangeAlignHosts$1 extends TypeToken<List<? extends String>> {
}
