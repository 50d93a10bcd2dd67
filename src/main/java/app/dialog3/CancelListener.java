/*
 * Forwards a dialog cancel to the DialogCallback2 by calling onClose with the stored dialog, not
 * with the DialogInterface that Android passes in.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.DialogInterface;

import app.ui5.FullBleedDialog;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogCallback2 holder;
    public final Dialog dialog;

    public CancelListener(DialogCallback2 holder, FullBleedDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface di) {
        holder.onClose(dialog);
    }
}
