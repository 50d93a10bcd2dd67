/*
 * Runnable that makes the stored view clickable again after ShareClickListener3's lockout.
 */
package app.dialog3;

import android.view.View;

public final class ShareReenableTask implements Runnable {
    public final View view;

    public ShareReenableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
