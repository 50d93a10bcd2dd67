package app.userlist;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.utils.Cs;

/**
 * Calls the caller's callback with TRUE and the fetched RefreshInfo.
 */
public final class SuccessCallback extends quN.g2 implements qFu.pw_2 {
    public final qFu.pw_2<Boolean, RefreshInfo<UserInfo>, qp5.nN> $callback;
    public final RefreshInfo<UserInfo> $result;

    public SuccessCallback(qFu.pw_2<? super Boolean, ? super RefreshInfo<UserInfo>, qp5.nN> callback, RefreshInfo<UserInfo> refreshInfo, qxy.al_2<? super SuccessCallback> continuation) {
        super(2, (qxy.al_2) continuation);
        this.$callback = (qFu.pw_2<Boolean, RefreshInfo<UserInfo>, qp5.nN>) (qFu.pw_2) callback;
        this.$result = refreshInfo;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        // Copies share the same RefreshInfo reference; it is not copied.
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new SuccessCallback(this.$callback, this.$result, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuccessCallback) (Object) create((Cs) obj, (qxy.al_2) continuation)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.nN unit;
        qp5.mi.u(obj);
        qFu.pw_2<Boolean, RefreshInfo<UserInfo>, qp5.nN> function2 = this.$callback;
        if (function2 != null) {
            // The callback receives the same object the loader then iterates to save users, so
            // changing its list here changes what gets saved.
            function2.invoke(Boolean.TRUE, this.$result);
            unit = qp5.nN.u;
        } else {
            // A null callback returns null instead of unit, and no save is skipped because of it.
            unit = null;
        }
        return unit;
    }
}
