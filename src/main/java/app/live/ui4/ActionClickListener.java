package app.live.ui4;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that runs an action.
 * <p>
 * Debounces rapid clicks: the view is immediately disabled and re-enabled
 * after a 600 ms delay.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final View view;
    public final Function0 action;

    public ActionClickListener(TextView view, ShowInputDialogAction action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Clicks are blocked before invoke() runs, so taps during the action or within 600 ms are
        // ignored.
        View v1 = this.view;
        v1.setClickable(false);
        action.invoke();
        // If invoke() throws, this line is not reached and the view stays unclickable.
        v1.postDelayed(new ReenableClickRunnable(v1), 600L);
    }

    /** Posted to re-enable clicks after the debounce delay. */
    public static final class ReenableClickRunnable implements Runnable {
        public final View view;

        public ReenableClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.setClickable(true);
        }
    }
}
