/*
 * Wraps a plain Runnable as a two-argument Kotlin suspend lambda, so it can be started wherever a
 * coroutine body is expected; each start runs the Runnable once and completes with Unit.
 */
package coroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RunnableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Runnable runnable;

    public RunnableCoroutine(Runnable runnable,Continuation<? super RunnableCoroutine> continuation) {
        // Arity 2 matches the Function2 interface this class implements.
        super(2,(Continuation) continuation);
        this.runnable = runnable;
    }

    @Override
    public final Continuation<Unit> create (Object obj,Continuation<?> continuation) {
        // The receiver argument is ignored; each start gets a fresh instance that shares the same
        // Runnable.
        return (Continuation<Unit>) (Continuation) new RunnableCoroutine(runnable,(Continuation) continuation);
    }

    @Override
    public final Object invoke (Object p1,Object p2) {
        return ((RunnableCoroutine) (Object) create(p1, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result handed in is rethrown here, before the Runnable runs.
        ResultKt.throwOnFailure(obj);
        runnable.run();
        return Unit.INSTANCE;
    }

}
