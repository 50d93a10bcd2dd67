/*
 * Click handler that passes its dialog to DialogActions.onButtonClick and then dismisses it. The
 * callback therefore runs while the dialog is still showing and does not need to close it.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.view.View;

import app.ui5.FullBleedDialog;

public final class CallbackClickListener implements View.OnClickListener {
    public final DialogActions callback;
    public final Dialog dialog;

    public CallbackClickListener(DialogActions callback, FullBleedDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogActions callback = this.callback;
        Dialog dialog = this.dialog;
        callback.onButtonClick(dialog);
        dialog.dismiss();
    }
}
