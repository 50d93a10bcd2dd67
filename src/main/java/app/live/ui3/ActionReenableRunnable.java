/*
 * Delayed task that makes its captured view clickable again. ActionClickListener posts it 600 ms
 * after disabling the view.
 */
package app.live.ui3;

import android.view.View;

public final class ActionReenableRunnable implements Runnable {

    public final View view;

    public ActionReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
