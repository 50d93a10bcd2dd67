package qs9;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Renamed Kotlin collection functions (kotlin.collections.CollectionsKt) as the code calls them. In
 * Yq the mask bits 1, 2, 4 and 32 leave separator, prefix, postfix and transform at their defaults.
 */
public final class ue {
    private ue() {
    }

    /** The elements as a new list. */
    public static <T> List<T> apq(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** The first element, or null for an empty list. */
    public static <T> T RZ(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** The first element; throws for an empty list. */
    public static <T> T TI(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** The last element; throws for an empty list. */
    public static <T> T YI(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /** The sum of the numbers. */
    public static long ahN(Iterable<Long> numbers) {
        return CollectionsKt.sumOfLong(numbers);
    }

    /** The elements in reverse order. */
    public static <T> List<T> abv(Iterable<? extends T> items) {
        return CollectionsKt.reversed(items);
    }

    /** The elements joined into one text. */
    public static String Yq(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
