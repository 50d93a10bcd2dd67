/*
 * Runnable that is posted with a delay and makes a locked view clickable again.
 */
package app.live.ui3;

import android.view.View;

public final class DialogButtonReenableTask implements Runnable {
    public final View view;


    public DialogButtonReenableTask(View v) {
        this.view = v;
    }


    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
