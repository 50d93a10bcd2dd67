/*
 * Posted task that makes a view clickable again, used by ClickActionListener after its delay.
 */
package ui.dialog;

import android.view.View;

public final class ReenableClickTask implements Runnable {
    public final View view;

    public ReenableClickTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
