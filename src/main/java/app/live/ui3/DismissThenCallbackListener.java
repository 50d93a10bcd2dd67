/*
 * Click listener that locks its view, dismisses the dialog and then runs the callback. A
 * ConfirmButtonReenableTask unlocks the view after 600 ms. DialogFactory uses it for the confirm
 * button of the options dialog.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import app.ui5.FullBleedDialog;

public final class DismissThenCallbackListener implements View.OnClickListener {

    public final View view;
    public final FullBleedDialog dialog;
    public final Function0 callback;

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        dialog.dismiss();
        callback.invoke();
        this.view.postDelayed(new ConfirmButtonReenableTask(this.view), 600L);
    }

    public DismissThenCallbackListener(TextView view, FullBleedDialog dialog, Function0 callback) {
        this.view = view;
        this.dialog = dialog;
        this.callback = callback;
    }
}
