/*
 * DialogActionListener posts this task to make its view clickable again once the 600 ms tap
 * lockout ends.
 */
package app.clicks;

import android.view.View;

public final class DialogActionResetTask implements Runnable {
    public final View view;

    public DialogActionResetTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
