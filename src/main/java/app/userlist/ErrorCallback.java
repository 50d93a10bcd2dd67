package app.userlist;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.utils.Cs;

/**
 * Calls the caller's callback with FALSE and null once the loader has caught a throwable.
 */
public final class ErrorCallback extends quN.g2 implements qFu.pw_2 {
    public final qFu.pw_2<Boolean, RefreshInfo<UserInfo>, qp5.nN> $callback;

    public ErrorCallback(qFu.pw_2<? super Boolean, ? super RefreshInfo<UserInfo>, qp5.nN> callback, qxy.al_2<? super ErrorCallback> continuation) {
        super(2, (qxy.al_2) continuation);
        this.$callback = (qFu.pw_2<Boolean, RefreshInfo<UserInfo>, qp5.nN>) (qFu.pw_2) callback;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        // The receiver is dropped, so each copy carries only the callback.
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new ErrorCallback(this.$callback, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ErrorCallback) (Object) create((Cs) obj, (qxy.al_2) continuation)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        qFu.pw_2<Boolean, RefreshInfo<UserInfo>, qp5.nN> function2 = this.$callback;
        if (function2 != null) {
            function2.invoke(Boolean.FALSE, null);
        }
        // Returns unit even when there is no callback, unlike the success and failure bodies.
        return qp5.nN.u;
    }
}
