package app.lazy.pkresultlist;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Java access to the generator that PkResultListLazy.kt resolves lazily: reading the value reads
 * that cached property.
 */
public final class PkResultListLazy {
    public static final Lazy<Object> instance = LazyKt.lazy(PkResultListLazyKt::getPredicateGenerator);

    private PkResultListLazy() {
    }
}
