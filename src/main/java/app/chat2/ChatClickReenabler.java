package app.chat2;

import android.view.View;

/**
 * Ends the 600 ms lockout from ChatOpenClickListener by making the view clickable again.
 */
public final class ChatClickReenabler implements Runnable {
    public final View view;

    public ChatClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
