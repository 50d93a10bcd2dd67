/*
 * Coroutine body that, when run, writes a boolean into the ReviewConfig feature flag and then
 * posts an EmptyMarker on the event bus; it finishes without suspending.
 */
package app.prompts;

import app.core2.EmptyMarker;
import app.strings.ReviewConfig;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import eventbus.EventBus;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ApplyFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;

    public ApplyFlagCoroutine(final boolean enabled, final Continuation<? super ApplyFlagCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // Each launch gets a fresh instance carrying the same flag value and the caller's
        // continuation.
        return (Continuation<Unit>)(Continuation)new ApplyFlagCoroutine(this.enabled, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ApplyFlagCoroutine)(Object)this.create(o, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any change is made.
        ResultKt.throwOnFailure(o);
        ReviewConfig.setFeatureFlag(this.enabled);
        // Posted only after setFeatureFlag has returned.
        EventBus.post(new EmptyMarker());
        return Unit.INSTANCE;
    }
}
