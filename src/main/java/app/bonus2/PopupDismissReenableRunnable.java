/*
 * Runnable that ends PopupDismissListener's 600 ms lock by making the image view clickable again.
 */
package app.bonus2;

import android.view.View;

public final class PopupDismissReenableRunnable implements Runnable {
    public final View view;

    public PopupDismissReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
