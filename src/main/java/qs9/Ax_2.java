package qs9;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Renamed Kotlin Map.toList: the entries as a list of pairs. */
public final class Ax_2 {
    private Ax_2() {
    }

    public static <K, V> List<Pair<K, V>> abW(Map<? extends K, ? extends V> map) {
        return MapsKt.toList(map);
    }
}
