/*
 * Posted with a delay to make a view clickable again after a click listener has disabled it.
 */
package app.chat.message2;

import android.view.View;

public final class GameEnterResetRunnable implements Runnable {
    public final View targetView;

    public GameEnterResetRunnable(View view) {
        this.targetView = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.targetView.setClickable(true);
    }
}
