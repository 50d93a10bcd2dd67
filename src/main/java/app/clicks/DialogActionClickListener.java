/*
 * Handles a tap on a dialog text button. It blocks repeat taps on that view, runs the optional
 * action, dismisses the dialog, and makes the view clickable again 600 ms later through
 * DialogActionResetTask.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import app.ui5.FullBleedDialog;
import kotlin.jvm.functions.Function0;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Function0 action;
    public final FullBleedDialog dialog;
    public final View clickView;

    public DialogActionClickListener(TextView tv, FullBleedDialog dialog, Function0 act) {
        this.clickView = tv;
        this.action = act;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        View clickView = this.clickView;
        // The view is disabled before the action runs, so taps made while the action or the
        // dismissal is in progress are ignored.
        clickView.setClickable(false);
        Function0 action = this.action;
        if (action != null) {
            action.invoke();
        }
        dialog.dismiss();
        clickView.postDelayed(new DialogActionResetTask(clickView), 600L);
    }

}
