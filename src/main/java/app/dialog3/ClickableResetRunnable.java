/*
 * Re-enables clicks on the stored view when run; DelayedClickListener posts it 600 ms after
 * disabling that view.
 */
package app.dialog3;

import android.view.View;

public final class ClickableResetRunnable implements Runnable {
    public final View view;

    public ClickableResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
