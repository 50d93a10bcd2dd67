package app.bonus;

import android.view.View;

/**
 * Posted by ThrottledClickListener to end its tap lockout on the view.
 */
public final class ViewClickReenabler implements Runnable {
    public final View view;

    public ViewClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
