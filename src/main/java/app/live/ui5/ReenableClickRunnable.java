/*
 * Makes the stored view clickable again when run; ClickDebounceListener posts it 600 ms after
 * disabling the view.
 */
package app.live.ui5;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
