package app.dialog3;

import android.view.View;

// Makes the view clickable again once ThrottledInputClickListener's 600 ms delay has passed.
public final class InputClickReenabler implements Runnable {
    public final View view;

    public InputClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Posted from ThrottledInputClickListener, so this runs on the view's UI thread.
        view.setClickable(true);
    }
}
