/*
 * Makes clickable again the view that ToggleOffClickListener disabled; it runs 600 ms after the
 * click.
 */
package live.pk;

import android.view.View;

public final class ToggleOffReenableRunnable implements Runnable {
    public final View view;

    public ToggleOffReenableRunnable(View v) {
        this.view = v;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
