/*
 * Coroutine lambda that returns the Choreographer of the thread it runs on. invoke builds a fresh
 * instance bound to the continuation through create, then runs invokeSuspend, which rethrows a
 * failed result and otherwise returns the Choreographer without ever suspending.
 */
package app.platform.view;

import android.view.Choreographer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ChoreographerProvider extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new ChoreographerProvider(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChoreographerProvider) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Choreographer.getInstance throws on a thread without a Looper, so the dispatcher running
        // this lambda decides which choreographer comes back.
        return Choreographer.getInstance();
    }

    public ChoreographerProvider() {
        super(0);
        throw null;
    }

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public ChoreographerProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
