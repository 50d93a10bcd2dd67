package app.clicks;

import android.view.View;

/**
 * Posted 600 ms after a click to make the view clickable again.
 */
public final class FetchClickResetter implements Runnable {
    public final View view;

    public FetchClickResetter(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        View view2 = this.view;
        view2.setClickable(true);
    }
}
