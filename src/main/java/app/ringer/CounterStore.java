/*
 * Keeps four integer-keyed tallies and some label fields, with increment as the shared counting
 * step.
 */
package app.ringer;

import app.strings.ReviewConfig;

import android.util.ArrayMap;

public final class CounterStore {
    public final String prefix = ReviewConfig.decodeString("ZmhisEyhmsWxexiVitsvxiv");
    public String lastKey;
    public String lastValue;
    public final ArrayMap<Integer, Integer> countsByCode = new ArrayMap<>();
    public final ArrayMap<Integer, Integer> countsByReason = new ArrayMap<>();
    public final ArrayMap<Integer, Integer> countsByState = new ArrayMap<>();
    public final ArrayMap<Integer, Integer> countsByType = new ArrayMap<>();
    public String unknownState = ReviewConfig.decodeString("yrors{r");
    public String unknownLabel = ReviewConfig.decodeString("yrors{r");

    public static void increment(ArrayMap map, int key) {
        // A missing key starts at 1 and an existing one goes up by 1; on an empty map, two calls
        // with key 3 leave {3=2}. Stored values must be Numbers, or the cast fails.
        if (map.containsKey(key)) map.put(key, ((Number) map.get(key)).intValue() + 1);
        else map.put(key, 1);
    }
}
