/*
 * Text-view click handler that dismisses a FullBleedDialog with no callback. It keeps the view
 * unclickable for 600 ms, so a double tap dismisses only once.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import app.ui5.FullBleedDialog;

public final class TextDismissClickListener implements View.OnClickListener {

    public final View view;
    public final FullBleedDialog dialog;

    public TextDismissClickListener(TextView view, FullBleedDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        dialog.dismiss();
        view.postDelayed(new TextDismissReenableRunnable(view), 600L);
    }
}
