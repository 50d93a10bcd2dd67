/*
 * Makes clickable again the view that ProfileClickListener disabled; it runs 600 ms after the
 * click.
 */
package live.pk;

import android.view.View;

public final class ProfileReenableRunnable implements Runnable {
    public final View view;

    public ProfileReenableRunnable(View v) {
        this.view = v;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
