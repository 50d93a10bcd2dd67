package CollectionUtil;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

/** Array helpers under their shrunk name; each hands on to kotlin.collections.ArraysKt. */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    /** The bytes at the indices of {@code indices}, as a list. */
    public static List<Byte> slice(byte[] array, IntRange indices) {
        return ArraysKt.slice(array, indices);
    }

    /** The distinct elements of {@code array}, in their order. */
    public static <T> Set<T> toSet(T[] array) {
        return ArraysKt.toSet(array);
    }
}
