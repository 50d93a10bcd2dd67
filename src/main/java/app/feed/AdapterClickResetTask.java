/*
 * Runnable posted after a click that makes the stored view clickable again, ending the tap lock.
 */
package app.feed;

import android.view.View;

public final class AdapterClickResetTask implements Runnable {
    public final View view;

    public AdapterClickResetTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
