/*
 * Runnable that is posted with a delay and makes a locked view clickable again.
 */
package app.live.ui3;

import android.view.View;

public final class PayButtonReenableTask implements Runnable {
    @Override
    public final void run() {
        this.view.setClickable(true);
    }

    public final View view;


    public PayButtonReenableTask(View view) {
        this.view = view;
    }
}
