/*
 * Text-view version of the dismiss-and-callback handler. Here onConfirm is invoked before the
 * dialog is dismissed, and the view stays unclickable for 600 ms to guard against double taps.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import app.ui5.FullBleedDialog;

public final class CallbackTextDismissClickListener implements View.OnClickListener {

    public final View view;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final FullBleedDialog dialog;

    public CallbackTextDismissClickListener(TextView view, FullBleedDialog dialog, kotlin.jvm.functions.Function0 onConfirm) {
        this.view = view;
        this.onConfirm = onConfirm;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        onConfirm.invoke();
        dialog.dismiss();
        // The re-enable task is posted on the view itself, so it runs from the view's UI-thread
        // message queue.
        view.postDelayed(new CallbackTextReenableRunnable(view), 600L);
    }
}
