/*
 * Runs as a Kotlin suspend lambda with two arguments. create copies the captured flag and callback
 * into a new instance bound to the given continuation, and invoke calls create and then
 * invokeSuspend. invokeSuspend passes both values to the shared resource manager's
 * syncAutoProjects and never suspends.
 */
package app.offline2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import offlinesync.callback.SyncCallback;

public final class ApplyFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final SyncCallback callback;

    public ApplyFlagAction(boolean enabled, SyncCallback syncCallback, Continuation continuation2) {
        super(2, continuation2);
        this.enabled = enabled;
        this.callback = syncCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ApplyFlagAction(this.enabled, this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyFlagAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any work starts; invoke always resumes with Unit,
        // and its first argument is ignored.
        ResultKt.throwOnFailure(obj);
        GarveFenManager garveFenManager = OfflineHolder.resourceManager;
        boolean z = this.enabled;
        SyncCallback syncCallback = this.callback;
        // The lambda returns Unit right after this call, so its result carries no outcome; any
        // success or error reaches the caller only through what syncAutoProjects does with
        // syncCallback.
        garveFenManager.syncAutoProjects(z, syncCallback);
        return Unit.INSTANCE;
    }
}
