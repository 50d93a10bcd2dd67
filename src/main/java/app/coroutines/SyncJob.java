/*
 * Coroutine body that runs refresh on its AttributionTracker when launched. It uses Kotlin's
 * suspend-lambda shape. create clones the job around the same tracker and a new continuation, and
 * invoke runs invokeSuspend on that clone. There are no suspension points, so a single pass
 * completes the job.
 */
package app.coroutines;



import qFu.pw_2;

import kotlinx.coroutines.CoroutineScope;




import quN.g2;



public final class SyncJob extends g2 implements pw_2 {
    public final AttributionTracker tracker;

    public SyncJob(AttributionTracker tracker, kotlin.coroutines.Continuation<? super SyncJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.tracker = tracker;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // A fresh clone per run keeps the launched coroutine independent of this instance.
        kotlin.coroutines.Continuation c = new SyncJob(this.tracker, (kotlin.coroutines.Continuation) continuation);
        return c;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SyncJob) (Object) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so refresh only runs on a successful start.
        kotlin.ResultKt.throwOnFailure($result);
        // Whatever refresh does happens directly on the calling coroutine's thread.
        this.tracker.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
