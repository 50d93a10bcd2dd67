/*
 * Logging step for the login sync-status flow: create stores each emitted LoginSyncStatus in L$0,
 * and invokeSuspend writes it to the debug log and returns Unit. Because LoginSyncWaiter attaches
 * it through onEach, every status the flow emits is logged before the completion test sees it.
 */
package app.chat7;

import logging.Logger;
import strings.StringTable;

import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public final class SyncStatusLogger extends quN.g2 implements qFu.pw_2 {
    public Object L$0;

    public SyncStatusLogger(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        SyncStatusLogger syncStatusLogger = new SyncStatusLogger(2, continuation);
        // A new instance per status keeps L$0 tied to the value being logged.
        syncStatusLogger.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) syncStatusLogger;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SyncStatusLogger) (Object) create((LoginSyncStatus) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        LoginSyncStatus loginSyncStatus = (LoginSyncStatus) this.L$0;
        // The status is appended by string concatenation, so a null status would appear as the
        // text null.
        Logger.INSTANCE.debug(StringTable.decodeString("GlexJvekqirx"), StringTable.decodeString("pskmr w}rg wxexyw ") + loginSyncStatus);
        return kotlin.Unit.INSTANCE;
    }
}
