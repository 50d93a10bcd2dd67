/*
 * Posted by ImageClickListener to make the given view clickable again when its 600 ms lockout
 * ends.
 */
package app.experience2;

import android.view.View;

public final class ImageClickReenableRunnable implements Runnable {
    public final View day4View;

    public ImageClickReenableRunnable(View view) {
        day4View = view;
    }

    @Override
    public void run() {
        day4View.setClickable(true);
    }
}
