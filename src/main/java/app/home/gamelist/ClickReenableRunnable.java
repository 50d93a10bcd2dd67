/*
 * Runnable that makes the captured view clickable again when it runs, ending a click lock set by
 * whoever posted it.
 */
package app.home.gamelist;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
    public final View clickedView;

    public ClickReenableRunnable(View view) {
        this.clickedView = view;
    }

    @Override
    public final void run() {
        this.clickedView.setClickable(true);
    }
}
