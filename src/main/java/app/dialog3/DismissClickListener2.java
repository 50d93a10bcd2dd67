/*
 * Click listener that dismisses the stored FullBleedDialog, whatever view was clicked.
 */
package app.dialog3;

import app.ui5.FullBleedDialog;

public final class DismissClickListener2 implements android.view.View.OnClickListener {
    public final FullBleedDialog dialog;

    public DismissClickListener2(FullBleedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        dialog.dismiss();
    }
}
