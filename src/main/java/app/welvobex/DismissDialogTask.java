package app.welvobex;

import android.app.Dialog;

import app.activity.DialogFactory.ToastUtils;

/**
 * Closes the host's loading dialog, then optionally shows a message.
 */
public final class DismissDialogTask extends quN.g2 implements qFu.pw_2 {
    public final BasePayDialog host;
    public final String tag;

    public DismissDialogTask(BasePayDialog basePayDialog, String str, qxy.al_2<? super DismissDialogTask> continuation) {
        this.host = basePayDialog;
        this.tag = str;
        super(2, (qxy.al_2) continuation);
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new DismissDialogTask(host, tag, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogTask) create((app.utils.Cs) obj, (qxy.al_2) obj2)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        ((Dialog) host.loadingDialog.getValue()).dismiss();
        // The dialog is always dismissed first, whatever the text.
        String toastText = tag;
        // Null or empty text skips the toast.
        if (toastText != null && toastText.length() != 0) {
            ToastUtils.showLongToast(toastText);
        }
        return qp5.nN.u;
    }
}
