package app.lazy.pkgift;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Java access to the repository that PkScoreLazy.kt resolves lazily: reading the value reads that
 * cached property.
 */
public final class PkScoreLazy {
    public static final Lazy<Object> instance = LazyKt.lazy(PkScoreLazyKt::getRepository);

    private PkScoreLazy() {
    }
}
