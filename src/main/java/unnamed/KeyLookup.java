package unnamed;

import java.util.Map;

/** Helpers for texts and events: looks a value up under a key given as characters. */
public final class KeyLookup {
    private KeyLookup() {
    }

    public static Object valueFor(char[] keyChars, Map<String, ?> params) {
        return params.get(new String(keyChars));
    }
}
