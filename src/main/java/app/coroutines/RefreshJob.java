package app.coroutines;

import qAu.CoroutineSingletons;

import qFu.Function2;

import app.utils.CoroutineScope;

import qp5.ResultKt;
import qp5.Unit;

import quN.SuspendLambda;

import qxy.Continuation;

/**
 * Coroutine body that calls tracker.refresh once and completes. It never suspends.
 */
public final class RefreshJob extends SuspendLambda implements Function2 {
    public final RefreshTracker tracker;

    public RefreshJob(RefreshTracker tracker, Continuation<? super RefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Continuation c = new RefreshJob(this.tracker, (Continuation) continuation);
        return c;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs it straight away.
        return ((RefreshJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume result is rethrown before any work is done.
        ResultKt.throwOnFailure($result);
        this.tracker.refresh();
        return Unit.INSTANCE;
    }
}
