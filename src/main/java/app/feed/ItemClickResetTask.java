package app.feed;

import android.view.View;

/**
 * Runnable that makes the locked view clickable again after a like tap.
 */
public final class ItemClickResetTask implements Runnable {
    public final View view;

    public ItemClickResetTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
