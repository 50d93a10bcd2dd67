/*
 * Wraps a string-keyed ConcurrentHashMap. The field is final, but the map stays mutable and is
 * shared, not copied.
 */
package app.call.model;

import com.syradex.lite.vibe.app.lib_commons.model.reddot.RedDotData;

import java.util.concurrent.ConcurrentHashMap;

public final class RedDotStore {
    public final ConcurrentHashMap<String, RedDotData> redDots;

    public RedDotStore(ConcurrentHashMap<String, RedDotData> redDots) {
        this.redDots = redDots;
    }
}
