/*
 * Makes a view clickable again; CallButtonClickListener posts it 600 ms after disabling its
 * button.
 */
package app.notification;

import android.view.View;

public final class ResetClickableRunnable implements Runnable {
    public final View view;

    public ResetClickableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
