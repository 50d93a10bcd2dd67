/*
 * Coroutine body that pushes the account list from a SwitchAccountInfo into the switch activity's
 * UserAccountAdapter. The constructor captures the activity and the info. create copies them into
 * a fresh instance, and invoke runs that copy's invokeSuspend once, with no suspension point.
 */
package app.account.view;

import app.feed.UserAccountAdapter;

import com.syradex.lite.vibe.app.lib_commons.model.SwitchAccountInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AccountListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SwitchAccountInfo $accountInfo;
    public final AccountSwitchActivity this$0;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance tied to the new continuation, while the captured
        // activity and info stay the same.
        return (Continuation<Unit>) (Continuation) new AccountListUpdater(this.this$0, this.$accountInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AccountListUpdater) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public AccountListUpdater(AccountSwitchActivity accountSwitchActivity, SwitchAccountInfo switchAccountInfo, Continuation<? super AccountListUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = accountSwitchActivity;
        this.$accountInfo = switchAccountInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that exception is rethrown here before any
        // adapter work.
        ResultKt.throwOnFailure(obj);
        ((UserAccountAdapter) this.this$0.adapterHolder.getValue()).setNewData(this.$accountInfo != null ? this.$accountInfo.getList() : null);
        return Unit.INSTANCE;
    }
}
