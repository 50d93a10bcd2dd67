/*
 * Re-enables clicks on the stored view when run; SupportDialogClickListener posts it 600 ms after
 * a click.
 */
package app.dialog3;

import android.view.View;

public final class ViewResetRunnable implements Runnable {
    public final View view;

    public ViewResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
