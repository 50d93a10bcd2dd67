/*
 * Closes a dialog on tap while throttling the tapped view: the view is made unclickable, the
 * dialog is dismissed, and DismissClickReset makes the view clickable again after 600 ms.
 */
package app.dialog3;

import android.view.View;
import android.widget.ImageView;

import app.ui5.FullBleedDialog;

public final class DismissClickListener3 implements View.OnClickListener {
    public final View target;
    public final FullBleedDialog dialog;

    public DismissClickListener3(View imageView, FullBleedDialog fullBleedDialog) {
        this.target = imageView;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onClick(View view) {
        View target = this.target;
        target.setClickable(false);
        this.dialog.dismiss();
        target.postDelayed(new DismissClickReset(target), 600L);
    }
}
