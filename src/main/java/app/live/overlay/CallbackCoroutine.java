/*
 * Coroutine body that, once launched, calls the stored callback a single time with
 * EmptyData.INSTANCE and finishes without suspending. invoke builds a fresh copy through create
 * for each start, so every launch runs its own instance with the same callback.
 */
package app.live.overlay;

import app.live.model2.EmptyData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Object, Unit> $callback;

    public CallbackCoroutine(Function1<Object, Unit> function1, Continuation<? super CallbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallbackCoroutine(this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is only cast and handed to create; the body never reads it.
        return ((CallbackCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // There is no suspension point, so the label never advances and the callback runs exactly
        // once per launch.
        this.$callback.invoke(EmptyData.INSTANCE);
        return Unit.INSTANCE;
    }
}
