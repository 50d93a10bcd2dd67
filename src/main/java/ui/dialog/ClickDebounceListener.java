/*
 * Dismisses a dialog on click, making the stored view unclickable at once and clickable again 600
 * ms later. The clicked view argument itself is not used.
 */
package ui.dialog;

import android.app.Dialog;
import android.view.View;

import app.ui5.FullBleedDialog;

public final class ClickDebounceListener implements View.OnClickListener {
    public final View view;
    public final FullBleedDialog dialog;

    public ClickDebounceListener(View view, FullBleedDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);

        Dialog dialog = this.dialog;
        // Checked so that a dialog that is already closed is not dismissed again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // Re-enable the view after a short delay to block repeated taps
        view2.postDelayed(new ReenableClickRunnable(view2), 600L);
    }
}
