/*
 * Runnable that makes the held view clickable again 600 ms after DismissDialogClick handled a tap.
 */
package app.profile;

import android.view.View;

public final class DismissDialogReenabler implements Runnable {
    public final View view;

    public DismissDialogReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
