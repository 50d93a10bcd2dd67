/*
 * Runs a coupon launch action from a dialog's text view. It then dismisses the dialog if it is
 * still showing and makes the view clickable again after 600 ms.
 */
package ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.dialog3.CouponLaunchAction;

import app.ui5.FullBleedDialog;

public final class ClickActionListener implements View.OnClickListener {
    public final View view;
    public final Function0<Unit> action;
    public final FullBleedDialog dialog;

    public ClickActionListener(TextView view, FullBleedDialog dialog, CouponLaunchAction action) {
        this.view = view;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // Disabled before the action so that taps during it are not handled. The stored view is
        // used, and the clicked view argument is ignored.
        view2.setClickable(false);

        action.invoke();

        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // Re-enable the view after a short delay to block repeated taps
        view2.postDelayed(new ReenableClickTask(view2), 600L);
    }
}
