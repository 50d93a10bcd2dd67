package collectionutil;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault (the size of a collection, else 10) under the name its callers use. */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    public static int size(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
