/*
 * Runnable that makes the layout clickable again when PhotoWallPopupListener posts it 600 ms after
 * a tap.
 */
package app.bonus2;

import android.view.View;

public final class PhotoWallReenableRunnable implements Runnable {
    public final View clickTarget;

    public PhotoWallReenableRunnable(View view) {
        this.clickTarget = view;
    }

    @Override
    public final void run() {
        this.clickTarget.setClickable(true);
    }
}
