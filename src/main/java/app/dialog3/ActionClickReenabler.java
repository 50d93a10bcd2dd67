package app.dialog3;

import android.view.View;

// Makes the view clickable again once ThrottledActionClickListener's 600 ms delay has passed.
public final class ActionClickReenabler implements Runnable {
    public final View view;

    public ActionClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Posted from ThrottledActionClickListener, so this runs on the view's UI thread.
        view.setClickable(true);
    }
}
