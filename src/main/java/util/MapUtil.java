package util;

import java.util.Map;

/** Describes a map for a log line. */
public final class MapUtil {
    private MapUtil() {
    }

    /** The label followed by the map's entries. */
    public static String describe(String label, Map<?, ?> map) {
        return label + map;
    }
}
