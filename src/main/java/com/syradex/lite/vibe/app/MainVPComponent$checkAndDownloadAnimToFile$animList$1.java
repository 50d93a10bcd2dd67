/*
 * Captures the generic type List<? extends DecorationConfig> in a TypeToken subclass so Gson can
 * read it at runtime.
 */
package com.syradex.lite.vibe.app;

import com.google.gson.reflect.TypeToken;
import com.syradex.lite.vibe.app.lib_commons.model.DecorationConfig;

import java.util.List;

public final class MainVPComponent$checkAndDownloadAnimToFile$animList$1 extends TypeToken<List<? extends DecorationConfig>> {
}
