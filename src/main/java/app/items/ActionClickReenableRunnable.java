/*
 * Runnable posted by ActionClickListener that makes its view clickable again when the tap-blocking
 * delay ends.
 */
package app.items;

import android.view.View;

public final class ActionClickReenableRunnable implements Runnable {
    public final View view;

    public ActionClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
