/*
 * Click handler that calls DialogActions.onSelected and dismisses the dialog, holding its button
 * unclickable for 600 ms.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.ui5.FullBleedDialog;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View view;
    public final DialogActions callback;
    public final Dialog dialog;

    public ThrottledClickListener(TextView view, DialogActions callback, FullBleedDialog dialog) {
        this.view = view;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clicked) {
        // The stored view is locked and later restored by ReenableClickRunnable, not the clicked
        // argument.
        View view = this.view;
        // 防止重复点击，600ms 后恢复
        view.setClickable(false);
        callback.onSelected();
        dialog.dismiss();
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
