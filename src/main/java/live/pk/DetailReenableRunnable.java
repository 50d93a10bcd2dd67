/*
 * Makes clickable again the view that DetailClickListener disabled; it runs 600 ms after the
 * click.
 */
package live.pk;

import android.view.View;

public final class DetailReenableRunnable implements Runnable {
    public final View view;

    public DetailReenableRunnable(View v) {
        this.view = v;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
