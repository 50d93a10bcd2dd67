/*
 * Posted with a delay by BackClickListener to undo its setClickable(false) on the same view.
 */
package app.input2;

import android.view.View;

// Makes the view clickable again.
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
