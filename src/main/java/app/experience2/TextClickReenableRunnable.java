/*
 * Posted by TextClickListener to make the view clickable again after its 600 ms lockout.
 */
package app.experience2;

import android.view.View;

public final class TextClickReenableRunnable implements Runnable {
    public final View view;

    public TextClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
