package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf over an array (kotlin.collections.CollectionsKt) under the name its callers use. */
public final class ArrayHelper {

    private ArrayHelper() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return CollectionsKt.listOf(items);
    }
}
