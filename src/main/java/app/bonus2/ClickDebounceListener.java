/*
 * Handles a tap on the text view in three steps: it blocks further clicks, asks the host to select
 * option 1 with 0, and posts ClickReenableRunnable to unblock the view 600 ms later.
 */
package app.bonus2;

import android.view.View;
import android.widget.TextView;

public final class ClickDebounceListener implements View.OnClickListener {
    public final View clickTarget;
    public final PhotoWallHolder host;

    public ClickDebounceListener(TextView textView, PhotoWallHolder photoWallHolder) {
        this.clickTarget = textView;
        this.host = photoWallHolder;
    }

    @Override
    public final void onClick(View view) {
        // The view is made unclickable before selectOption runs, so a quick second tap cannot
        // select again within the 600 ms window.
        this.clickTarget.setClickable(false);
        this.host.selectOption(1, 0);
        this.clickTarget.postDelayed(new ClickReenableRunnable(this.clickTarget), 600L);
    }
}
