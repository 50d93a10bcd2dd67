/*
 * Click handler that locks its view, runs the optional callback, dismisses the FullBleedDialog,
 * and re-enables the view after 600 ms through an InvokeDismissResetter.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import app.ui5.FullBleedDialog;
import kotlin.jvm.functions.Function0;

public final class InvokeDismissListener implements View.OnClickListener {
    public final View view;
    public final FullBleedDialog dialog;
    public final Function0 callback;

    public InvokeDismissListener(TextView view2, FullBleedDialog fullBleedDialog, Function0 function0) {
        this.view = view2;
        this.callback = function0;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onClick(View view2) {
        View view3 = this.view;
        Function0 function0 = this.callback;
        FullBleedDialog fullBleedDialog = this.dialog;
        view3.setClickable(false);
        if (function0 != null) {
            function0.invoke();
        }
        // The callback is invoked before dismiss() is called, so it runs while the dialog has not
        // yet been dismissed.
        fullBleedDialog.dismiss();
        view3.postDelayed(new InvokeDismissResetter(view3), 600);
    }
}
