package app.platform.view;

import android.view.Choreographer;

import app.coroutines.Continuation2;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.utils.CoroutineScope;

public final class ChoreographerProvider extends SuspendLambda implements Functions.Function2 {
    @Override
    public final Continuation2<Optionals.Unit> create(Object obj, Continuation2<?> continuation) {
        // Each call builds a fresh lambda with arity 2 bound to the continuation.
        return (Continuation2<Optionals.Unit>) (Continuation2) new ChoreographerProvider(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChoreographerProvider) (Object) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Optionals.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Optionals.ResultUtils.throwOnFailure(obj);
        // Returns the calling thread's Choreographer; Choreographer.getInstance throws
        // IllegalStateException if that thread has no Looper.
        return Choreographer.getInstance();
    }

    public ChoreographerProvider() {
        super(0);
        throw null;
    }

    public ChoreographerProvider(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }
}
