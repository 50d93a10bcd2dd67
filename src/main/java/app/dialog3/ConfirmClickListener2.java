/*
 * Handles a click by calling the callback's onClose with the stored dialog and then dismissing
 * that dialog.
 */
package app.dialog3;

import android.app.Dialog;

import app.ui5.FullBleedDialog;

public final class ConfirmClickListener2 implements android.view.View.OnClickListener {
    public final DialogCallback2 action;
    public final Dialog dialog;

    public ConfirmClickListener2(DialogCallback2 action, FullBleedDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        DialogCallback2 action = this.action;
        Dialog dialog = this.dialog;
        // onClose runs before dismiss, so the callback sees the dialog before it has been
        // dismissed.
        action.onClose(dialog);
        dialog.dismiss();
    }
}
