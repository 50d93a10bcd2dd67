package app.ui.dialog2;

import android.view.View;

/**
 * Set on a dialog's content panel so that a tap on the panel is taken by it and does not reach
 * the dialog's outside-touch handling; the tap itself does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Taking the tap is the whole job.
    }
}
