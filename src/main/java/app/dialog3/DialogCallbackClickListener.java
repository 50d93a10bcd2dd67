/*
 * Forwards a click to a PurchaseDialogHandler, passing the dialog given at construction rather
 * than the clicked view; the dialog itself is not dismissed here.
 */
package app.dialog3;

import android.app.Dialog;
import android.view.View;

import app.call6.PurchaseDialogHandler;
import app.ui5.FullBleedDialog;

public final class DialogCallbackClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function1 callback;
    public final Dialog dialog;

    public DialogCallbackClickListener(PurchaseDialogHandler callback, FullBleedDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke(dialog);
    }
}
