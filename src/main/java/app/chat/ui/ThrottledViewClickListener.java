/*
 * Throttles taps on any View: onClick disables the stored view, runs the action, and posts
 * ReenableViewClickRunnable to enable it again 600 ms later.
 */
package app.chat.ui;

import android.view.View;

public final class ThrottledViewClickListener implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 action;

    public ThrottledViewClickListener(View view, kotlin.jvm.functions.Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.view.setClickable(false);
        this.action.invoke();
        this.view.postDelayed(new ReenableViewClickRunnable(this.view), 600L);
    }
}
