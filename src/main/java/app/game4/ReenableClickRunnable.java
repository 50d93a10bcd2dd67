/*
 * Makes a view clickable again; ThrottledClickListener posts it after a delay.
 */
package app.game4;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
