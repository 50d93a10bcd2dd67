package app.prompts;

import app.core2.EmptyMarker;
import app.strings.ReviewConfig;

import basics.ResultUtils;
import basics.Unit;

import continuation.Continuation2;

import eventbus.EventBus;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

/**
 * Coroutine with no suspension points. It sets the feature flag and posts an EmptyMarker in a
 * single step.
 */
public final class ApplyFlagCoroutine extends SuspendLambda implements Function2 {
    public final boolean enabled;

    public ApplyFlagCoroutine(final boolean enabled, final Continuation2<? super ApplyFlagCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation2<Unit> create(final Object o, final Continuation2<?> continuation) {
        return (Continuation2<Unit>)(Continuation2)new ApplyFlagCoroutine(this.enabled, (Continuation2)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ApplyFlagCoroutine)(Object)this.create(o, (Continuation2<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        // The flag is set before the marker is posted, so anything reacting to the marker reads
        // the new value.
        ReviewConfig.setFeatureFlag(this.enabled);
        EventBus.post(new EmptyMarker());
        return Unit.INSTANCE;
    }
}
