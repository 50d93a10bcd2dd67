/*
 * Click listener that locks its view, dismisses the dialog and then runs the action. A
 * DismissButtonReenableTask unlocks the view after 600 ms.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import app.ui5.FullBleedDialog;

public final class DismissThenActionListener implements View.OnClickListener {

    public final View view;
    public final FullBleedDialog dialog;
    public final Function0 action;

    @Override
    public final void onClick(View view) {

        this.view.setClickable(false);
        // Dismissing first means the action runs with the dialog already closed.
        this.dialog.dismiss();
        this.action.invoke();
        this.view.postDelayed(new DismissButtonReenableTask(this.view), 600L);
    }

    public DismissThenActionListener(TextView view, FullBleedDialog dialog, Function0 action) {
        this.view = view;
        this.dialog = dialog;
        this.action = action;
    }
}
