package app.res;

/**
 * A resource cache that can be emptied (CacheClearCallbacks empties it on configuration changes and
 * memory signals).
 */
public interface ClearableCache {

    void clear();
}
