/*
 * Coroutine body that calls refresh on the AttributionTracker it was built with. It follows the
 * create/invoke/invokeSuspend shape Kotlin uses for suspend lambdas. invoke makes a fresh copy
 * through create, carrying the same tracker, and runs invokeSuspend on that copy with Unit. The
 * body does no suspending work of its own.
 */
package app.coroutines;



import qFu.pw_2;

import kotlinx.coroutines.CoroutineScope;




import quN.g2;



public final class RefreshJob extends g2 implements pw_2 {
    public final AttributionTracker tracker;

    public RefreshJob(AttributionTracker tracker, kotlin.coroutines.Continuation<? super RefreshJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.tracker = tracker;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each invocation gets its own instance, so no state carries over between runs.
        kotlin.coroutines.Continuation c = new RefreshJob(this.tracker, (kotlin.coroutines.Continuation) continuation);
        return c;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshJob) (Object) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the coroutine resumed with is a failure, before refresh is
        // touched.
        kotlin.ResultKt.throwOnFailure($result);
        // The call runs synchronously, and Unit is returned as soon as it finishes.
        this.tracker.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
