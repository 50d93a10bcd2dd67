/*
 * Delayed task that DismissCallbackClickListener posts to make the tapped image view clickable
 * again after 600 ms.
 */
package app.live.ui3;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {

    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
