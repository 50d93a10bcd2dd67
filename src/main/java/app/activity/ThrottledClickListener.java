/*
 * Base click listener that drops any click arriving within intervalMillis of the last accepted
 * click and forwards the rest to the LambdaClickListener's action.
 */
package app.activity;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public final long intervalMillis;

    // Shared by all listeners, so rapid clicks on different views are throttled together
    public static long lastClickTime;

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // With an interval of 800, clicks at 1000, 1500 and 1900 run at 1000, are dropped at 1500
        // (500 after) and run again at 1900 (900 after). Math.abs also lets a click through when
        // the clock has moved backwards by more than the interval.
        if (Math.abs(currentTimeMillis - lastClickTime) > this.intervalMillis) {
            lastClickTime = currentTimeMillis;
            ((LambdaClickListener) this).clickAction.invoke(view);
        }
    }
}
