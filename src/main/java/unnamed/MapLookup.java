package unnamed;

import java.util.Map;

/** Helpers for texts and events: looks a key up in a map. */
public final class MapLookup {
    private MapLookup() {
    }

    public static Object get(Object key, Map<?, ?> map) {
        return map.get(key);
    }

    public static Object lookupKey(char[] key, Map<?, ?> map) {
        return map.get(new String(key));
    }
}
