package qs9;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Renamed Kotlin mutable-collection functions (kotlin.collections.CollectionsKt). */
public final class m3_2 {
    private m3_2() {
    }

    /** Removes the elements that match predicate; whether any was removed. */
    public static <T> boolean J3(Iterable<T> items, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(items, predicate);
    }

    /** Removes and returns the first element, or null for an empty list. */
    public static <T> T Le(List<T> items) {
        return CollectionsKt.removeFirstOrNull(items);
    }
}
