/*
 * Runnable that makes the stored view clickable again when run, ending the click lockout.
 */
package app.dialog3;

import android.view.View;

public final class ReenableClickTask implements Runnable {
    public final View view;

    public ReenableClickTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
