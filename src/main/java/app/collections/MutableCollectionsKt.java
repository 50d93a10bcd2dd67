package app.collections;

import java.util.Collections;
import java.util.List;

/** Mutable-list helpers under their shrunk name (Kotlin's MutableList.shuffle). */
public final class MutableCollectionsKt {
    private MutableCollectionsKt() {
    }

    /** Shuffles {@code list} in place. */
    public static <T> void shuffle(List<T> list) {
        Collections.shuffle(list);
    }
}
