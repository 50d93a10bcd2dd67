/*
 * Posted by SvgaPlayListener 600 ms after a tap to make the SVGA view clickable again.
 */
package app.feed;

import android.view.View;

public final class SvgaReenableTask implements Runnable {
    public final View view;

    public SvgaReenableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
