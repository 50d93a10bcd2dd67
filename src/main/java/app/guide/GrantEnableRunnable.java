package app.guide;

import android.view.View;

/**
 * Makes a view clickable again when run; GrantClickListener posts it 600 ms after disabling the
 * create button.
 */
public final class GrantEnableRunnable implements Runnable {
    public final View view;

    public GrantEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
