/*
 * Runnable posted by DismissClickListener that sets its view clickable again once the 600 ms delay
 * has passed.
 */
package app.room.ui;

import android.view.View;

public final class DismissReenabler implements Runnable {
    public final View view;

    public DismissReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
