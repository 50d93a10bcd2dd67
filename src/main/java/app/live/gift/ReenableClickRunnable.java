/*
 * Makes a view clickable again; RateLimitedClickListener posts it 600 ms after disabling the
 * clicked view.
 */
package app.live.gift;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {

    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
