package app.live.ui2;

import app.feed.AvatarGridAdapter;

import app.utils.Cs;

/**
 * Single-step coroutine body that never suspends, so it needs no state field and always returns
 * the unit value.
 */
public final class NotifyChanged extends quN.g2 implements qFu.pw_2 {
    public final AvatarGridAdapter adapter;

    public NotifyChanged(AvatarGridAdapter adapter, qxy.al_2<? super NotifyChanged> completion) {
        super(2, (qxy.al_2) completion);
        this.adapter = adapter;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new NotifyChanged(adapter, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyChanged) (Object) create((Cs) obj, (qxy.al_2) obj2)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutine_suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        AvatarGridAdapter adapter = this.adapter;

        qK2.g2 range = qK2.mi.FG(0, adapter.getItemCount());

        // Only one position is notified per call, taken from the range built from 0 and the
        // current item count.
        adapter.notifyItemChanged(qK2.mi.Ge(qKK.bD.Default, range));
        return qp5.nN.u;
    }
}
