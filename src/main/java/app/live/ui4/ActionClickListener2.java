package app.live.ui4;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that runs an action.
 * <p>
 * Debounces taps: the view is immediately disabled and a 600 ms
 * {@link Runnable} re-enables it.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final View view;
    public final Function0 action;

    public ActionClickListener2(View view, ShowInputDialogAction action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Clicks are blocked before the action, so repeat taps within 600 ms are ignored.
        View v1 = this.view;
        v1.setClickable(false);
        // If invoke() throws, the re-enable is never posted and the view stays unclickable.
        action.invoke();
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
