/*
 * Runnable that is posted with a delay and makes a locked view clickable again.
 */
package app.live.ui3;

import android.view.View;

public final class ConfirmButtonReenableTask implements Runnable {

    public final View view;

    public ConfirmButtonReenableTask(View view) {
        this.view = view;
    }


    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
