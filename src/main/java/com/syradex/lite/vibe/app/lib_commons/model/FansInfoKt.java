/*
 * Holds a static conversion helper whose return type is FansInfo.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import util.Sentinel;

public final class FansInfoKt {
    public static final FansInfo toFansInfo(Sentinel sentinel) {
        throw null;
    }
}
