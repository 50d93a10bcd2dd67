package app.feed;

import android.view.View;

/**
 * Turns the view back on after VideoClickListener's 600 ms delay.
 */
public final class VideoClickResetTask implements Runnable {
    public final View view;

    public VideoClickResetTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
