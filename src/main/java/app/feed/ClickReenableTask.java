/*
 * Runnable that makes a view clickable again; TabClickListener posts it with a delay after
 * disabling clicks.
 */
package app.feed;

import android.view.View;

public final class ClickReenableTask implements Runnable {

    // 原始 View
    public final View view;

    public ClickReenableTask(View v) {
        view = v;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
