package qOz;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Renamed CoroutineScope factory: a scope over the given context, with a Job added if it has none. */
public final class Ax_2 {
    private Ax_2() {
    }

    public static CoroutineScope u(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
