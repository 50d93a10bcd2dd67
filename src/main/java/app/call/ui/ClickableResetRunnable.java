package app.call.ui;

import android.view.View;

/**
 * Re-enables clicks on the view when run after the click lockout.
 */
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
