package qs9;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Renamed Kotlin array functions (kotlin.collections.ArraysKt). In Oa the mask bits 1, 2, 4 and 32
 * leave separator, prefix, postfix and transform at their defaults.
 */
public final class pw_2 {
    private pw_2() {
    }

    /** The elements joined into one text. */
    public static String Oa(Object[] items, CharSequence separator, CharSequence prefix, Function1 transform, int mask) {
        return ArraysKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                "", -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** The elements sorted by comparator. */
    public static <T> List<T> LH(Comparator<? super T> comparator, T[] items) {
        return ArraysKt.sortedWith(items, comparator);
    }
}
