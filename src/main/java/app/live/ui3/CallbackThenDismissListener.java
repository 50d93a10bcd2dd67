/*
 * Confirm-button listener that locks its view, runs the callback while the dialog is still
 * showing, then dismisses the dialog. A CancelButtonReenableTask unlocks the view after 600 ms.
 * DialogFactory uses it for the message dialog.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import app.ui5.FullBleedDialog;

public final class CallbackThenDismissListener implements View.OnClickListener {

    public final View view;
    public final Function0 callback;
    public final FullBleedDialog dialog;

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        // Runs before dismiss, which is the reverse of the dismiss-first listeners.
        callback.invoke();
        dialog.dismiss();
        this.view.postDelayed(new CancelButtonReenableTask(this.view), 600L);
    }

    public CallbackThenDismissListener(TextView view, FullBleedDialog dialog, Function0 callback) {
        this.view = view;
        this.callback = callback;
        this.dialog = dialog;
    }
}
