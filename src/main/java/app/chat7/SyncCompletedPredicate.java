/*
 * Test used while waiting for login sync. create stores the emitted LoginSyncStatus in L$0, and
 * invokeSuspend returns true only when that status is SYNC_COMPLETED; any other status yields
 * false.
 */
package app.chat7;

import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public final class SyncCompletedPredicate extends quN.g2 implements qFu.pw_2 {
    public Object L$0;

    public SyncCompletedPredicate(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        SyncCompletedPredicate syncCompletedPredicate = new SyncCompletedPredicate(2, continuation);
        // Each status gets its own instance, so L$0 always holds the status being tested.
        syncCompletedPredicate.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) syncCompletedPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SyncCompletedPredicate) (Object) create((LoginSyncStatus) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        // An identity comparison is enough because enum constants are singletons.
        return (LoginSyncStatus) this.L$0 == LoginSyncStatus.SYNC_COMPLETED;
    }
}
