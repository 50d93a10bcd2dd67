/*
 * Runnable that makes one view clickable again; ThrottledClickListener posts it after disabling
 * that view.
 */
package app.home4;

import android.view.View;

public final class ReenableClickTask implements Runnable {

    public final View view;

    public ReenableClickTask(final View view) {
        this.view = view;
    }
    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
