/*
 * Makes a view clickable again; SlideOutClickListener posts it 600 ms after disabling its button.
 */
package app.live.gift;

import android.view.View;

public final class DelayedEnableRunnable implements Runnable {

    public final View view;

    public DelayedEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
