/*
 * Sets a view's background when run, using either a fixed color or a black whose transparency
 * comes from the alpha value.
 */
package app.engine;

import android.graphics.Color;
import android.view.View;

public final class BackgroundColorRunnable implements Runnable {
    public final int alpha;
    public final View view;
    public final int color;


    public BackgroundColorRunnable(View view, int alpha, int color) {

        this.alpha = alpha;
        this.view = view;
        this.color = color;
    }

    @Override
    public final void run() {
        int alpha = this.alpha;
        View view = this.view;
        // -1 means use the stored color unchanged. Any other value is the alpha of pure black; for
        // example, alpha 128 gives Color.argb(128,0,0,0), which is 0x80000000, a half-transparent
        // black.
        if (alpha == -1) {
            view.setBackgroundColor(this.color);
        } else {
            view.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        }
    }


}
