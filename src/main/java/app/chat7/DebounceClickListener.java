package app.chat7;

import android.view.View;

/**
 * Stops repeated taps from stacking shake animations: each tap makes the view unclickable, plays
 * the room's shake animation, and posts DelayedClickEnabler to make the view clickable again 1000
 * ms later.
 */
public final class DebounceClickListener implements View.OnClickListener {
    public final View view;
    public final GiftPanelFragment room;

    public DebounceClickListener(View view, GiftPanelFragment binding) {
        this.view = view;
        this.room = binding;
    }

    @Override
    public final void onClick(View view) {
        // Taps during the next second are ignored because the view stays unclickable until the
        // posted runnable runs.
        this.view.setClickable(false);
        this.room.playShakeAnimation();
        this.view.postDelayed(new DelayedClickEnabler(this.view), 1000);
    }

    public static final class DelayedClickEnabler implements Runnable {
        public final View view;

        public DelayedClickEnabler(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
