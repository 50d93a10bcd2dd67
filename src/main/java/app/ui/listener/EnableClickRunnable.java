/*
 * Makes the view clickable again; DismissClickListener posts it 600 ms after a click to end its
 * debounce.
 */
package app.ui.listener;

import android.view.View;

public final class EnableClickRunnable implements Runnable {
    public final View clickView;

    public EnableClickRunnable(View clickView) {
        this.clickView = clickView;
    }

    @Override
    public final void run() {
        clickView.setClickable(true);
    }
}
