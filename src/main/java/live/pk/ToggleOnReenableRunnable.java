/*
 * Makes clickable again the view that ToggleOnClickListener disabled; it runs 600 ms after the
 * click.
 */
package live.pk;

import android.view.View;

public final class ToggleOnReenableRunnable implements Runnable {
    public final View view;

    public ToggleOnReenableRunnable(View v) {
        this.view = v;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
