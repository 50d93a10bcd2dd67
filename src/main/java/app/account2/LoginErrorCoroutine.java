/*
 * Forwards a login error to AccountEvents from a coroutine body that never suspends. It calls
 * notifyResult once with code -1, the captured error's message, the account type, the ThirdInfo
 * and the extra string.
 */
package app.account2;

import com.syradex.ext.model.ThirdInfo;

public final class LoginErrorCoroutine extends quN.g2 implements qFu.pw_2 {

    public final AccountEvents this$0;
    public final Throwable $error;
    public final String $accountType;
    public final ThirdInfo $thirdInfo;
    public final String $extra;

    /**
     * th must be non-null because invokeSuspend calls getMessage on it; the message itself may be
     * null.
     */
    public LoginErrorCoroutine(AccountEvents accountEvents, Throwable th, String str, ThirdInfo thirdInfo, String str2, kotlin.coroutines.Continuation<? super LoginErrorCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = accountEvents;
        this.$error = th;
        this.$accountType = str;
        this.$thirdInfo = thirdInfo;
        this.$extra = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoginErrorCoroutine(this.this$0, this.$error, this.$accountType, this.$thirdInfo, this.$extra, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts the first argument to app.utils.Cs and runs a fresh copy holding the same captured
        // values.
        return ((LoginErrorCoroutine) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u($result);
        // There is no label check: the body runs in a single pass and always returns Unit.
        AccountEvents.notifyResult(this.this$0, -1, this.$error.getMessage(), this.$accountType, this.$thirdInfo, this.$extra);
        return kotlin.Unit.INSTANCE;
    }
}
