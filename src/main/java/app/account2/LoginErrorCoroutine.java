package app.account2;

import com.syradex.ext.model.ThirdInfo;

public final class LoginErrorCoroutine extends quN.g2 implements qFu.pw_2 {

    public final AccountEvents this$0;
    public final Throwable $error;
    public final String $accountType;
    public final ThirdInfo $thirdInfo;
    public final String $extra;

    public LoginErrorCoroutine(AccountEvents accountEvents, Throwable th, String str, ThirdInfo thirdInfo, String str2, qxy.al_2<? super LoginErrorCoroutine> continuation) {
        super(2, (qxy.al_2) continuation);
        this.this$0 = accountEvents;
        this.$error = th;
        this.$accountType = str;
        this.$thirdInfo = thirdInfo;
        this.$extra = str2;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new LoginErrorCoroutine(this.this$0, this.$error, this.$accountType, this.$thirdInfo, this.$extra, (qxy.al_2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((LoginErrorCoroutine) create((app.utils.Cs) obj, (qxy.al_2) obj2)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        qAu.g coroutine_suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u($result);
        // The result is reported with code −1. The message is the Throwable's own and can be null
        // when the error was created without one.
        AccountEvents.notifyResult(this.this$0, -1, this.$error.getMessage(), this.$accountType, this.$thirdInfo, this.$extra);
        return qp5.nN.u;
    }
}
