package qs9;

import java.util.Collection;

/** Renamed Kotlin collectionSizeOrDefault: the size of a collection, else 10, as a capacity hint. */
public final class nN {
    private nN() {
    }

    public static int Ax(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
