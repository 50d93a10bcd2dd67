/*
 * Runnable posted by DebouncedClickListener 600 ms after a tap to make the view clickable again.
 */
package app.items;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
    public final View view;

    public ClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
