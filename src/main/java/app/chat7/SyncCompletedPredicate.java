package app.chat7;

import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

/**
 * Predicate for first(): true only when the emitted status is SYNC_COMPLETED.
 */
public final class SyncCompletedPredicate extends quN.g2 implements qFu.pw_2 {
    public Object L$0;

    public SyncCompletedPredicate(int arity, qxy.al_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        SyncCompletedPredicate syncCompletedPredicate = new SyncCompletedPredicate(2, continuation);
        // The emitted status is stored in L$0, where invokeSuspend reads it. invoke always goes
        // through create, so each status gets its own instance.
        syncCompletedPredicate.L$0 = obj;
        return (qxy.al_2<qp5.nN>) (qxy.al_2) syncCompletedPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SyncCompletedPredicate) (Object) create((LoginSyncStatus) obj, (qxy.al_2) continuation)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutine_suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        return (LoginSyncStatus) this.L$0 == LoginSyncStatus.SYNC_COMPLETED;
    }
}
