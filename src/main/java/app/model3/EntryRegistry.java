/*
 * Static concurrent map from long keys to cache entries, shared process-wide.
 */
package app.model3;

import java.util.concurrent.ConcurrentHashMap;

public final class EntryRegistry {
    public static final ConcurrentHashMap<Long, CacheEntry> entries = new ConcurrentHashMap<Long, CacheEntry>();
}
