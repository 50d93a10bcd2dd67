package app.collections;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/** The items of an iterable, each paired with its index (Kotlin's withIndex). */
public final class IterableGuard<T> implements Iterable<kotlin.collections.IndexedValue<T>> {

    private final Iterable<T> items;

    public IterableGuard(Iterable<T> items) {
        this.items = items;
    }

    @Override
    public Iterator<kotlin.collections.IndexedValue<T>> iterator() {
        return CollectionsKt.withIndex(items).iterator();
    }
}
