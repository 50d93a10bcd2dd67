/*
 * Image-view click handler that follows the same order as CallbackDismissClickListener. It blocks
 * clicks, dismisses the dialog, runs onConfirm, and then re-enables the view 600 ms later through
 * ReenableClickRunnable.
 */
package app.live.ui3;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.ui5.FullBleedDialog;

public final class DismissCallbackClickListener implements View.OnClickListener {

    public final View view;
    public final Dialog dialog;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public DismissCallbackClickListener(ImageView view, FullBleedDialog dialog, kotlin.jvm.functions.Function0 onConfirm) {
        this.view = view;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View v) {
        // Disable the view briefly so repeated taps are ignored.
        view.setClickable(false);
        dialog.dismiss();
        // The callback fires once per accepted tap. Taps during the 600 ms window are dropped
        // because the view is unclickable.
        onConfirm.invoke();
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
