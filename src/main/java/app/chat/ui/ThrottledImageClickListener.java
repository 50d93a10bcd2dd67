/*
 * Throttles taps on an image: the stored view stays unclickable while the action runs and for 600
 * ms after, when ReenableImageClickRunnable restores it.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

public final class ThrottledImageClickListener implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 action;

    public ThrottledImageClickListener(ImageView view, kotlin.jvm.functions.Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.view.setClickable(false);
        this.action.invoke();
        this.view.postDelayed(new ReenableImageClickRunnable(this.view), 600L);
    }
}
