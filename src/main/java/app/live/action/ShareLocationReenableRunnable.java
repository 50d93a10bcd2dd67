/*
 * Makes its view clickable again; ShareLocationClickListener posts it after a delay, once it has
 * disabled the same view.
 */
package app.live.action;

import android.view.View;

public final class ShareLocationReenableRunnable implements Runnable {
    public final View view;

    public ShareLocationReenableRunnable(View v) {
        this.view = v;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
