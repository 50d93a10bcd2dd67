package app.lazy.pkstatus;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Java access to the repository that PkStatusLazy.kt resolves lazily: reading the value reads
 * that cached property.
 */
public final class PkStatusLazy {
    public static final Lazy<Object> lazyInstance = LazyKt.lazy(PkStatusLazyKt::getRepository);

    private PkStatusLazy() {
    }
}
