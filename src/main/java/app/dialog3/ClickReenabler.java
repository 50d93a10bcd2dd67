package app.dialog3;

import android.view.View;

// Makes the view clickable again once ThrottledClickListener2's 600 ms delay has passed.
public final class ClickReenabler implements Runnable {
    public final View view;

    public ClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Posted through View.postDelayed, so this runs on the view's UI thread.
        view.setClickable(true);
    }
}
