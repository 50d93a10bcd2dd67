package app.pool;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared string-to-string map, safe for concurrent use.
 */
public final class StringPool {

    /**
     * Created once during class initialization and never reassigned, but callers may add and
     * remove entries concurrently.
     */
    public static final ConcurrentHashMap<String, String> internPool;

    static {
        char[] chars = new char[0];
        new String(chars);
        internPool = new ConcurrentHashMap<>();
    }

}
