package cache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rows of the page being loaded in batches (MiscActionRunnable, action 3): a batch for
 * [targetKey] is put in front of [items]; after five merges the next one starts the list afresh.
 * A batch for [currentKey] is already shown and is dropped.
 */
public final class PageCache {
    public static Integer currentKey;
    public static Integer targetKey;
    public static int mergeCount;
    public static List<Map<String, Object>> items = new ArrayList<>();

    private PageCache() {
    }
}
