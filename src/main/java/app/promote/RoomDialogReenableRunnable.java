/*
 * A runnable that makes the room dialog's confirm view clickable again when the delayed post runs.
 */
package app.promote;

import android.view.View;

public final class RoomDialogReenableRunnable implements Runnable {
    public final View view;

    public RoomDialogReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
