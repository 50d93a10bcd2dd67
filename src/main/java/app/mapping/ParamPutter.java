package app.mapping;

import app.params.ParamMap;

/** Puts one attachment field into its parameter map and hands back the key of the next field. */
public final class ParamPutter {
    private ParamPutter() {
    }

    public static String putAndNextKey(Object value, ParamMap map, String key, String nextKey) {
        map.write(value, key);
        return nextKey;
    }
}
