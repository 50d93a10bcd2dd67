/*
 * Makes a view clickable again when run; DebounceClickListener posts it 600 ms after disabling a
 * row.
 */
package app.home.gamelist;

import android.view.View;

public final class EnableClickRunnable implements Runnable {
    public final View view;

    public EnableClickRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.view.setClickable(true);
    }
}
