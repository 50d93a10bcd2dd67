/*
 * Makes the view clickable again; ToggleOptionClickListener posts it 600 ms after a click.
 */
package app.logexport;

import android.view.View;

public final class ToggleOptionEnableRunnable implements Runnable {
    public final View view;

    public ToggleOptionEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
