/*
 * Runnable that sets the given view clickable again when run, undoing the disable done by
 * ImageStartClickListener.
 */
package app.home4;

import android.view.View;

public final class ImageStartReEnableRunnable implements Runnable {
    public final View view;

    public ImageStartReEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
