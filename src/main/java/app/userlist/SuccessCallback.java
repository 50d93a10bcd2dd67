/*
 * Coroutine body of arity 2 that hands a loaded RefreshInfo to the stored callback together with
 * true. The callback and the result are both captured at construction. create copies both into a
 * new instance for a given continuation, and invoke creates one and runs its body at once.
 */
package app.userlist;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.utils.Cs;

public final class SuccessCallback extends quN.g2 implements qFu.pw_2 {
    public final kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> $callback;
    /**
     * This is the data delivered to the callback. It is not checked here, so whatever the creator
     * passes, including null, is forwarded.
     */
    public final RefreshInfo<UserInfo> $result;

    public SuccessCallback(kotlin.jvm.functions.Function2<? super Boolean, ? super RefreshInfo<UserInfo>, kotlin.Unit> callback, RefreshInfo<UserInfo> refreshInfo, kotlin.coroutines.Continuation<? super SuccessCallback> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$callback = (kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function2) callback;
        this.$result = refreshInfo;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // $result must be carried over too; otherwise the new instance would report true with no
        // data.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SuccessCallback(this.$callback, this.$result, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuccessCallback) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.Unit unit;
        qp5.mi.u(obj);
        kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> function2 = this.$callback;
        if (function2 != null) {
            // The callback receives the same RefreshInfo instance that UserListLoader later
            // iterates to save users.
            function2.invoke(Boolean.TRUE, this.$result);
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        // null when there was no callback, Unit otherwise.
        return unit;
    }
}
