/*
 * Runnable posted by ClickDebounceListener that makes the stored view clickable again, ending its
 * 600 ms lock.
 */
package app.bonus2;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
    public final View clickTarget;

    public ClickReenableRunnable(View view) {
        this.clickTarget = view;
    }

    @Override
    public final void run() {
        this.clickTarget.setClickable(true);
    }
}
