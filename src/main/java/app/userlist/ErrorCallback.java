/*
 * Coroutine body of arity 2 that reports a failed load by invoking the stored callback with false
 * and no data. create copies the callback into a fresh instance bound to a new continuation.
 * invoke builds one of these and runs invokeSuspend on it directly.
 */
package app.userlist;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.utils.Cs;

public final class ErrorCallback extends quN.g2 implements qFu.pw_2 {
    public final kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> $callback;

    public ErrorCallback(kotlin.jvm.functions.Function2<? super Boolean, ? super RefreshInfo<UserInfo>, kotlin.Unit> callback, kotlin.coroutines.Continuation<? super ErrorCallback> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$callback = (kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function2) callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The first argument is ignored; only the callback is carried over.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ErrorCallback(this.$callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invokeSuspend is passed Unit, so the body never sees a real resume value.
        return ((ErrorCallback) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> function2 = this.$callback;
        // A null callback is skipped and Unit is still returned, unlike FailureCallback, which
        // returns null in that case.
        if (function2 != null) {
            function2.invoke(Boolean.FALSE, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
