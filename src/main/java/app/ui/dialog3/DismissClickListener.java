/*
 * Click handler that closes a dialog and then runs a Kotlin function. Every type value takes the
 * same path, so the stored type changes nothing. Because dismiss comes first, the action runs with
 * the dialog already closed.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.view.View;

import app.ui5.FullBleedDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final FullBleedDialog dialog;
    public final kotlin.jvm.functions.Function0 action;

    public DismissClickListener(FullBleedDialog dialog, kotlin.jvm.functions.Function0 action, int type) {
        this.type = type;
        this.dialog = dialog;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        kotlin.jvm.functions.Function0 action = this.action;
        Dialog dialog = this.dialog;
        // Both branches are identical; ConfirmDialogs passes type 0.
        switch (type) {
            case 0:
                dialog.dismiss();
                action.invoke();
                return;
            default:
                dialog.dismiss();
                action.invoke();
                return;
        }
    }
}
