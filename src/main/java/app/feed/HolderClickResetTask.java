/*
 * Runnable that restores clickability on the view locked by a card content tap.
 */
package app.feed;

import android.view.View;

public final class HolderClickResetTask implements Runnable {
    public final View view;

    public HolderClickResetTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
