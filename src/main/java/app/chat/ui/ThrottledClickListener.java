/*
 * Blocks repeat taps on an image view: clickability is turned off before the action, and
 * ReenableClickRunnable turns it back on 600 ms after the action returns.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 action;

    public ThrottledClickListener(ImageView view, kotlin.jvm.functions.Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.view.setClickable(false);
        this.action.invoke();
        this.view.postDelayed(new ReenableClickRunnable(this.view), 600L);
    }
}
