package app.notification;

import android.view.View;

/**
 * Attaching a click listener makes the view clickable, so taps stop here instead of reaching its
 * parent.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Clicks are consumed without any action.
    }
}
