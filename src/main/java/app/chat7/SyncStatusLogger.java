package app.chat7;

import logging.Logger;
import strings.StringTable;

import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

/**
 * onEach action that logs each login sync status. It never filters or changes the value passed on.
 */
public final class SyncStatusLogger extends quN.g2 implements qFu.pw_2 {
    public Object L$0;

    public SyncStatusLogger(int arity, qxy.al_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        SyncStatusLogger syncStatusLogger = new SyncStatusLogger(2, continuation);
        // The status is kept in L$0 for invokeSuspend. Each emission gets a fresh instance.
        syncStatusLogger.L$0 = obj;
        return (qxy.al_2<qp5.nN>) (qxy.al_2) syncStatusLogger;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SyncStatusLogger) (Object) create((LoginSyncStatus) obj, (qxy.al_2) continuation)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutine_suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        LoginSyncStatus loginSyncStatus = (LoginSyncStatus) this.L$0;
        Logger.INSTANCE.debug(StringTable.decodeString("GlexJvekqirx"), StringTable.decodeString("pskmr w}rg wxexyw ") + loginSyncStatus);
        return qp5.nN.u;
    }
}
