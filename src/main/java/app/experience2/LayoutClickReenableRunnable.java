/*
 * Posted by LayoutClickListener to make the tapped view clickable again when the 600 ms lockout
 * ends.
 */
package app.experience2;

import android.view.View;

public final class LayoutClickReenableRunnable implements Runnable {
    public final View view;

    public LayoutClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
