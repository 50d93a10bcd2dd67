/*
 * Click handler that locks its view, dismisses the given FullBleedDialog, and posts a
 * CancelDismissResetter on that same view to re-enable clicks after 600 ms.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import app.ui5.FullBleedDialog;

public final class CancelDismissListener implements View.OnClickListener {
    public final View view;
    public final FullBleedDialog dialog;

    public CancelDismissListener(TextView view2, FullBleedDialog fullBleedDialog) {
        this.view = view2;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onClick(View view2) {
        View view3 = this.view;
        FullBleedDialog fullBleedDialog = this.dialog;
        view3.setClickable(false);
        fullBleedDialog.dismiss();
        view3.postDelayed(new CancelDismissResetter(view3), 600);
    }
}
