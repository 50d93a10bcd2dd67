/*
 * Runnable that makes a view clickable again; GiftAction posts it 600 ms after disabling that
 * view.
 */
package app.guide;

import android.view.View;

public final class EnableClickRunnable implements Runnable {
    public final View view;

    public EnableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
