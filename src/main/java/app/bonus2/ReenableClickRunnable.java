/*
 * Restores clickability on a view; ThrottledClickListener posts it to re-enable a button after its
 * delay.
 */
package app.bonus2;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
