/*
 * Closes a BasePayDialog's loading dialog and optionally shows a long toast, as a coroutine block
 * that never suspends.
 */
package app.welvobex;

import android.app.Dialog;

import app.activity.ToastUtils;

public final class DismissDialogTask extends quN.g2 implements qFu.pw_2 {
    public final BasePayDialog host;
    /**
     * Holds the text for the toast, whatever its name says; null or empty means no toast.
     */
    public final String tag;

    public DismissDialogTask(BasePayDialog basePayDialog, String str, kotlin.coroutines.Continuation<? super DismissDialogTask> continuation) {
        this.host = basePayDialog;
        this.tag = str;
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // create copies the captured dialog and text into a new instance; invoke then runs that
        // instance with Unit as its input.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DismissDialogTask(host, tag, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogTask) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        ((Dialog) host.loadingDialog.getValue()).dismiss();
        String toastText = tag;
        // Both null and empty text skip the toast, so passing null only closes the loading dialog.
        if (toastText != null && toastText.length() != 0) {
            ToastUtils.showLongToast(toastText);
        }
        return kotlin.Unit.INSTANCE;
    }
}
