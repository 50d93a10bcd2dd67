/*
 * Click handler that disables the tapped image view, dismisses the given dialog, runs the
 * onConfirm callback, and then posts a task to make the view clickable again 600 ms later.
 */
package app.live.ui3;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.ui5.FullBleedDialog;

public final class CallbackDismissClickListener implements View.OnClickListener {

    public final View view;
    public final Dialog dialog;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public CallbackDismissClickListener(ImageView view, FullBleedDialog dialog, kotlin.jvm.functions.Function0 onConfirm) {
        this.view = view;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        // Dismissal comes before the callback, so onConfirm runs after dismiss() has been called.
        // CallbackTextDismissClickListener uses the opposite order.
        dialog.dismiss();
        onConfirm.invoke();
        view.postDelayed(new CallbackReenableClickRunnable(view), 600L);
    }
}
