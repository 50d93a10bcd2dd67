package app.coroutines;

import qAu.CoroutineSingletons;

import qFu.Function2;

import app.utils.CoroutineScope;

import qp5.ResultKt;
import qp5.Unit;

import quN.SuspendLambda;

import qxy.Continuation;

/**
 * Behaves like RefreshJob: a single non-suspending call to tracker.refresh per run.
 */
public final class SyncJob extends SuspendLambda implements Function2 {
    public final RefreshTracker tracker;

    public SyncJob(RefreshTracker tracker, Continuation<? super SyncJob> continuation) {
        super(2, (Continuation) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Continuation c = new SyncJob(this.tracker, (Continuation) continuation);
        // Each start gets its own instance, because a SuspendLambda holds per-run state.
        return c;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SyncJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before refreshing.
        ResultKt.throwOnFailure($result);
        this.tracker.refresh();
        return Unit.INSTANCE;
    }
}
