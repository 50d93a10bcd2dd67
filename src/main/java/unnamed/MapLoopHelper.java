package unnamed;

import java.util.Map;

/** Helpers for texts and events: puts an entry in a map and returns the next index. */
public final class MapLoopHelper {
    private MapLoopHelper() {
    }

    public static int putAndSum(int value, Map map, String key, int index, int step) {
        map.put(key, value);
        return index + step;
    }
}
