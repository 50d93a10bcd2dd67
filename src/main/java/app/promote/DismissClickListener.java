/*
 * Closes the dialog on a tap. It makes the view unclickable first and posts a runnable that makes
 * it clickable again 600 ms later, so fast repeated taps are ignored.
 */
package app.promote;

import android.view.View;
import android.widget.ImageView;

public final class DismissClickListener implements View.OnClickListener {
    public final View view;
    public final PromoteActivityDialogFragment dialog;

    public DismissClickListener(ImageView view, PromoteActivityDialogFragment dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        View view = this.view;
        view.setClickable(false);
        this.dialog.dismiss();
        view.postDelayed(new DismissReenableRunnable(view), 600L);
    }
}
