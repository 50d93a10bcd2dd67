package app.user;

import app.call.model.IntBox;

import eventbus.AppEventBus;

import qp5.nN;

/**
 * Stores the amount in UserRepository first and then posts it as an IntBox. A listener that reads
 * UserRepository therefore already sees the new amount.
 */
public final class CoinUpdateAction extends quN.g2 implements qFu.pw_2 {
    public final int $amount;

    public CoinUpdateAction(int amount, qxy.al_2<? super CoinUpdateAction> completion) {
        super(2, (qxy.al_2) completion);
        this.$amount = amount;
    }

    public final qxy.al_2<nN> create(Object value, qxy.al_2<?> completion) {
        // Copies the amount into a fresh instance for each run.
        return (qxy.al_2<nN>) (qxy.al_2) (new CoinUpdateAction(this.$amount, (qxy.al_2) completion));
    }

    public final Object invoke(Object p1, Object p2) {
        return ((CoinUpdateAction) (Object) this.create(p1, (qxy.al_2) p2)).invokeSuspend(nN.u);
    }

    public final Object invokeSuspend(Object $result) {
        qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u($result);
        UserRepository.INSTANCE.getClass();
        int amount = this.$amount;
        UserRepository.setDisplayCoins(amount);
        AppEventBus bus = AppEventBus.instance;
        AppEventBus.post(new IntBox(amount));
        return nN.u;
    }
}
