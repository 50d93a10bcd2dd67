/*
 * Turns dialog actions into one FooterPanel value for a suspended caller: confirm gives Report,
 * the button gives Block, and cancel gives Cancel. Confirm and the button dismiss the dialog
 * before resuming; onSelected does nothing.
 */
package app.dialog3;

import android.app.Dialog;

import app.ui.dialog3.DialogActions;

public final class DialogResultListener implements DialogActions {
    public final kotlin.coroutines.Continuation<FooterPanel> callback;

    public DialogResultListener(kotlinx.coroutines.CancellableContinuation callback) {
        this.callback = callback;
    }

    @Override
    public final void onSelected() {
    }

    @Override
    public final void onConfirmed(Dialog dialog) {
        dialog.dismiss();
        FooterPanel result = FooterPanel.Report;
        callback.resumeWith(result);
    }

    @Override
    public final void onCancel() {
        FooterPanel result = FooterPanel.Cancel;
        callback.resumeWith(result);
    }

    @Override
    public final void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        FooterPanel result = FooterPanel.Block;
        callback.resumeWith(result);
    }
}
