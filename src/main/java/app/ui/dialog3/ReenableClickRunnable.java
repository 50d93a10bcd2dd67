/*
 * Makes a view clickable again; ThrottledClickListener posts this 600 ms after disabling its
 * button.
 */
package app.ui.dialog3;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        view.setClickable(true);
    }
}
