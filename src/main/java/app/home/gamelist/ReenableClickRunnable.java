/*
 * Runnable that makes the captured view clickable again. A click handler posts it with a delay to
 * end its tap lock.
 */
package app.home.gamelist;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View clickedView;

    public ReenableClickRunnable(View view) {
        this.clickedView = view;
    }

    @Override
    public final void run() {
        this.clickedView.setClickable(true);
    }
}
