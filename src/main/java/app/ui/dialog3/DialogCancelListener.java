package app.ui.dialog3;

import android.app.Dialog;
import android.content.DialogInterface;


import app.ui5.FullBleedDialog;

/**
 * Forwards a cancel to the radio callback.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final RadioCallback callback;
    public final Dialog dialog;

    public DialogCancelListener(RadioCallback callback, FullBleedDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * This method will be invoked when the dialog is canceled.
     *
     * @param dialog The dialog that was canceled will be passed into the
     *               method.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Passes the stored dialog, not the DialogInterface argument, so the callback gets the
        // Dialog type it expects.
        callback.onCancelled(this.dialog);
    }
}
