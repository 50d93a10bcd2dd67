package qs9;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Renamed Kotlin map functions (kotlin.collections.MapsKt) as the code calls them. */
public final class Bh {
    private Bh() {
    }

    /** A read-only map of the pairs, in their order. */
    public static <K, V> Map<K, V> Ta(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** A read-only copy of the map. */
    public static <K, V> Map<K, V> YI(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }

    /** Puts the pairs into destination and returns it. */
    public static <K, V, M extends Map<? super K, ? super V>> M Uj(Iterable<? extends Pair<? extends K, ? extends V>> pairs,
                                                                  M destination) {
        return MapsKt.toMap(pairs, destination);
    }
}
