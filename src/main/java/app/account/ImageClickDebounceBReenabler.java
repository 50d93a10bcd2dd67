package app.account;

import android.view.View;

/**
 * Runs after the 600 ms delay and restores clickability on the image that was disabled.
 */
public final class ImageClickDebounceBReenabler implements Runnable {
    public final View view;

    public ImageClickDebounceBReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
