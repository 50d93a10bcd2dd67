package qs9;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Renamed Kotlin mapOf for one pair. */
public final class xj {
    private xj() {
    }

    public static <K, V> Map<K, V> OL(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
