/*
 * Runnable that ThrottledImageClickListener posts 600 ms after a tap to make its view clickable
 * again.
 */
package app.chat.ui;

import android.view.View;

public final class ReenableImageClickRunnable implements Runnable {
    public final View v;
    public ReenableImageClickRunnable(View v) {
        this.v = v;
    }
    @Override
    public void run() {
        v.setClickable(true);
    }
}
