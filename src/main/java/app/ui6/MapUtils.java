/*
 * Calls a two-argument callback with the key and value of each entry of a map, in the map's own
 * iteration order.
 */
package app.ui6;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * Helper for iterating map entries with a two-argument callback.
 */
public final class MapUtils {

    public static final <K, V> void forEachEntry(AbstractMap<K, V> abstractMap, Function2<? super K, ? super V, ?> function2) {

        // The cast only restores the entry type and has no effect at run time.
        for (Map.Entry<K, V> entry : (Set<Map.Entry<K, V>>) abstractMap.entrySet()) {
            function2.invoke(entry.getKey(), entry.getValue());
        }
    }
}
