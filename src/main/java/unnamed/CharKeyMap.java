package unnamed;

import java.util.Map;

/** Helpers for texts and events: looks a key up in a map. */
public final class CharKeyMap {
    private CharKeyMap() {
    }

    public static Object get(char[] key, Map<?, ?> map) {
        return map.get(new String(key));
    }
}
