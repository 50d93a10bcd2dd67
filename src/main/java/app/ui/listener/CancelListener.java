package app.ui.listener;

import android.content.DialogInterface;

import app.dialog3.CancelAction;

/**
 * Forwards a dialog cancel to the callback. The dialog argument is not used.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final kotlin.jvm.functions.Function0 callback;

    public CancelListener(CancelAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        this.callback.invoke();
    }
}
