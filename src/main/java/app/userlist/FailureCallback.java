package app.userlist;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.utils.Cs;

/**
 * Calls the caller's callback with FALSE and null on whatever dispatcher started it, which is the
 * main one when used from the loader.
 */
public final class FailureCallback extends quN.g2 implements qFu.pw_2 {
    public final qFu.pw_2<Boolean, RefreshInfo<UserInfo>, qp5.nN> $callback;

    public FailureCallback(qFu.pw_2<? super Boolean, ? super RefreshInfo<UserInfo>, qp5.nN> callback, qxy.al_2<? super FailureCallback> continuation) {
        super(2, (qxy.al_2) continuation);
        this.$callback = (qFu.pw_2<Boolean, RefreshInfo<UserInfo>, qp5.nN>) (qFu.pw_2) callback;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        // The receiver passed to create is dropped, so a copy keeps only the callback.
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new FailureCallback(this.$callback, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FailureCallback) (Object) create((Cs) obj, (qxy.al_2) continuation)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.nN unit;
        qp5.mi.u(obj);
        qFu.pw_2<Boolean, RefreshInfo<UserInfo>, qp5.nN> function2 = this.$callback;
        if (function2 != null) {
            function2.invoke(Boolean.FALSE, null);
            unit = qp5.nN.u;
        } else {
            // A null callback makes this return null rather than unit, and the loader then stores
            // that null as its outcome.
            unit = null;
        }
        return unit;
    }
}
