/*
 * A Runnable that makes the given view clickable again when it runs; MediaClickListener posts it
 * with a delay to end its click lock.
 */
package app.chat.viewholder;

import android.view.View;

public final class ClickReenableTask implements Runnable {
    public final View view;

    public ClickReenableTask(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
