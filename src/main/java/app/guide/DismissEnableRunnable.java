package app.guide;

import android.view.View;

/**
 * Makes a view clickable again when run; DismissClickListener posts it 600 ms after disabling the
 * close image.
 */
public final class DismissEnableRunnable implements Runnable {
    public final View view;

    public DismissEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
