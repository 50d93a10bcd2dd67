/*
 * Posted by MatchButtonListener 600 ms after a tap to make the name text clickable again.
 */
package app.feed;

import android.view.View;

public final class MatchReenableTask implements Runnable {
    public final android.view.View view;

    public MatchReenableTask(android.view.View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
