package app.dialog3;

/**
 * Coroutine body that only dismisses the dialog. It never suspends, so it finishes on the first
 * invokeSuspend call.
 */
public final class DismissTask extends quN.g2 implements qFu.pw_2 {
    public final PrivateRoomDialog dialog;

    public DismissTask(PrivateRoomDialog dialog, qxy.al_2<? super DismissTask> continuation) {
        super(2, (qxy.al_2) continuation);
        this.dialog = dialog;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new DismissTask(dialog, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissTask) (Object) create((app.utils.Cs) obj, (qxy.al_2) obj2)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qp5.mi.u(obj);
        dialog.dismiss();
        return qp5.nN.u;
    }
}
