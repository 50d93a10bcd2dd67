/*
 * A pair of callbacks for a dialog's cancel and confirm outcomes, each receiving the dialog.
 */
package app.dialog3;

import android.app.Dialog;

public interface ConfirmAction {
    void onCancel(Dialog dialog);

    void onConfirm(Dialog dialog);
}
