/*
 * Click handler that dismisses a dialog and turns off clicks on its own view, then posts a
 * DismissEnableRunnable that turns them back on 600 ms later. Taps on the view in that window do
 * nothing.
 */
package app.guide;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui5.FullBleedDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final FullBleedDialog dialog;

    public final View view;

    public DismissClickListener(AppCompatImageView view, FullBleedDialog fullBleedDialog) {
        this.view = view;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onClick(View clicked) {
        // Clickability goes off before the dismiss, so the view ignores taps while the dialog
        // closes.
        view.setClickable(false);
        this.dialog.dismiss();
        this.view.postDelayed(new DismissEnableRunnable(view), 600L);
    }
}
