package qOz;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/**
 * Renamed coroutine builders: launch, async and withContext, handed on to app.utils.gK and
 * CoroutineLauncher, whose blocks get a Cs. In fg and u, bit 1 of mask leaves the context at its
 * default and bit 2 the start mode.
 */
public final class gK {
    private gK() {
    }

    public static app.utils.aiY fg(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return app.utils.gK.fg(scope, context, start, block, mask);
    }

    public static Deferred u(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return app.utils.CoroutineLauncher.async(scope, context, block, mask);
    }

    public static Object eI(CoroutineContext context, Function2 block, Continuation continuation) {
        return app.utils.gK.eI(context, block, continuation);
    }
}
