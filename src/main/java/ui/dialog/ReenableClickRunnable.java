/*
 * Posted task that makes a view clickable again, used by ClickDebounceListener after its delay.
 */
package ui.dialog;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
