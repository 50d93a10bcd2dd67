package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Mutable-list helpers under their shrunk name; each hands on to kotlin.collections.CollectionsKt. */
public final class MutableCollectionsKt {
    private MutableCollectionsKt() {
    }

    /** Shuffles {@code list} in place. */
    public static <T> void shuffle(List<T> list) {
        CollectionsKt.shuffle(list);
    }
}
