/*
 * Coroutine body that dismisses a PrivateRoomDialog, launched by RoomServiceCall through
 * Coroutines.launchOnMain after a successful order. create makes a fresh copy bound to the same
 * dialog, and invoke runs that copy's invokeSuspend with Unit. invokeSuspend has no suspension
 * point: it dismisses the dialog and returns Unit.
 */
package app.dialog3;

public final class DismissTask extends quN.g2 implements qFu.pw_2 {
    public final PrivateRoomDialog dialog;

    public DismissTask(PrivateRoomDialog dialog, kotlin.coroutines.Continuation<? super DismissTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DismissTask(dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissTask) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qp5.mi.u(obj);
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
