/*
 * Posts one AnchorMoneyCmd on EventBus from a UserInfo's money fields, finishing within a single
 * invokeSuspend call that never suspends.
 */
package app.call.message;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorMoneyCmd;

import eventbus.EventBus;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class SendAnchorMoneyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserInfo userInfo;

    public SendAnchorMoneyCoroutine(UserInfo userInfo, Continuation<? super SendAnchorMoneyCoroutine> $completion) {
        super(2, (Continuation) $completion);
        // Must not be null, because invokeSuspend reads it unchecked; RefreshSpecieCoroutine only
        // constructs this after a null check.
        this.userInfo = userInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new SendAnchorMoneyCoroutine(userInfo, (Continuation) completion));
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((SendAnchorMoneyCoroutine) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        UserInfo info = this.userInfo;
        String todaySpecie;
        String cash;
        // When null, today specie and cash fall back to the same ReviewConfig.decode("4") string
        // used as the first argument, while total specie and silver beans are passed exactly as
        // returned.
        EventBus.post(new AnchorMoneyCmd(ReviewConfig.decode("4"), info.getTotalSpecie(),
                (todaySpecie = info.getTodaySpecie()) == null ? ReviewConfig.decode("4") : todaySpecie,
                (cash = info.getCash()) == null ? ReviewConfig.decode("4") : cash, null, info.getSilverBeans()));
        return Unit.INSTANCE;
    }
}
