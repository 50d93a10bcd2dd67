package rsh;

import android.util.LruCache;

/**
 * A pair of LRU maps of one size, for a mapping kept in both directions: forwardMap from a key to
 * its value and reverseMap from the value back to the key. The caller fills both.
 */
public final class ConfigRequest {
    public final LruCache<Object, Object> forwardMap;
    public final LruCache<Object, Object> reverseMap;

    public ConfigRequest(int maxSize) {
        this.forwardMap = new LruCache<>(maxSize);
        this.reverseMap = new LruCache<>(maxSize);
    }
}
