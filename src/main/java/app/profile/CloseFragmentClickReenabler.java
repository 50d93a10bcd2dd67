/*
 * Runnable that CloseFragmentClickAction posts with a 600 ms delay to make its view clickable
 * again.
 */
package app.profile;

import android.view.View;

public final class CloseFragmentClickReenabler implements Runnable {
    public final View view;

    public CloseFragmentClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
