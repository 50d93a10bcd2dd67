/*
 * A runnable that the dismiss listener posts after a delay; it makes the given view clickable
 * again.
 */
package app.promote;

import android.view.View;

public final class DismissReenableRunnable implements Runnable {
    public final View view;

    public DismissReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
