/*
 * Share-button handler for the pay-order dialog. It reports a click event with the order and
 * product ids, runs the Kotlin action, then dismisses the dialog.
 */
package app.ui.dialog3;

import app.strings.ReviewConfig;

import android.view.View;

import app.report2.ReportSender;

import payment.PayOrder2;

import app.ui5.FullBleedDialog;

public final class ShareClickListener implements View.OnClickListener {
    public final PayOrder2 info;

    public final kotlin.jvm.functions.Function0 action;

    public final FullBleedDialog dialog;

    public ShareClickListener(PayOrder2 info, kotlin.jvm.functions.Function0 action, FullBleedDialog dialog) {
        this.info = info;
        this.action = action;
        this.dialog = dialog;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        // Uses the same first argument and trailing constant as the show event in ActionDialogs;
        // only the second argument differs.
        ReportSender.sendLargeEvent( ReviewConfig.decodeString("vixvmizicteki"),
                ReviewConfig.decodeString("vixvmizictekicuymxi"), null, null,
                null, null, null, null, null, null,
                null, null, info.orderId, null,
                 null, info.productId, null, null,
                null, null, null, null, null, null,
                16740348);

        // Unlike DismissClickListener, the action runs before dismiss, while the dialog is still
        // showing.
        this.action.invoke();
        dialog.dismiss();

    }
}
