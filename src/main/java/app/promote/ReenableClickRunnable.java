/*
 * A runnable that makes its view clickable again; the confirm listener posts it 600 ms after
 * disabling that view.
 */
package app.promote;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
