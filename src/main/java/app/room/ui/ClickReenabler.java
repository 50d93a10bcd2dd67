/*
 * Runnable that restores a view's clickability; FragmentOpenListener posts it 600 ms after each
 * click.
 */
package app.room.ui;

import android.view.View;

public final class ClickReenabler implements Runnable {
    public final View view;

    public ClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
