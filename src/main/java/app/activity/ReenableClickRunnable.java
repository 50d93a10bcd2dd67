/*
 * Makes a view clickable again when run, ending the pause started by DebouncedClickListener.
 */
package app.activity;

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
