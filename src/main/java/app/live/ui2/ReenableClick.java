/*
 * Turns clicking back on for one view when run; DebouncedClickListener posts it 600 ms after
 * disabling that view.
 */
package app.live.ui2;

import android.view.View;

public final class ReenableClick implements Runnable {
    public ReenableClick(View view) {
        this.view = view;
    }

    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
