package unnamed;

import java.util.Map;

/** Helpers for texts and events: puts an entry in a map and returns the next index. */
public final class MapFillHelper {
    private MapFillHelper() {
    }

    public static int putAndAdvance(int value, Map map, String key, int index, int step) {
        map.put(key, value);
        return index + step;
    }
}
