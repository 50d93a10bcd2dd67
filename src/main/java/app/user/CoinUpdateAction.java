/*
 * Suspend action with two arguments that stores a coin amount through
 * UserRepository.setDisplayCoins, then posts it as an IntBox on AppEventBus, finishing without
 * suspending.
 */
package app.user;

import app.call.model.IntBox;
import eventbus.AppEventBus;


import kotlin.Unit;

public final class CoinUpdateAction extends quN.g2 implements qFu.pw_2 {
    public final int $amount;

    public CoinUpdateAction(int amount, kotlin.coroutines.Continuation<? super CoinUpdateAction> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.$amount = amount;
    }

    /**
     * create copies the amount into a fresh instance bound to the given completion, and invoke
     * builds that copy and runs it at once.
     */
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) (new CoinUpdateAction(this.$amount, (kotlin.coroutines.Continuation) completion));
    }

    public final Object invoke(Object p1, Object p2) {
        return ((CoinUpdateAction) (Object) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u($result);
        UserRepository.INSTANCE.getClass();
        int amount = this.$amount;
        // The repository call comes before the post, so the value is stored before the event goes
        // out.
        UserRepository.setDisplayCoins(amount);
        AppEventBus bus = AppEventBus.instance;
        AppEventBus.post(new IntBox(amount));
        return Unit.INSTANCE;
    }
}
