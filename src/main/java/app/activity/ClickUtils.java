/*
 * Attaches click behaviour to views: a temporary click lock, a throttled listener backed by
 * LambdaClickListener, and a plain listener that forwards to a Kotlin function.
 */
package app.activity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickUtils {

    /**
     * Clickable is cleared at once, and a runnable built from the view is posted to run after
     * delayMillis.
     */
    public static final void disableClickTemporarily(long delayMillis, final View view) {
        view.setClickable(false);
        view.postDelayed(new androidx.fragment.app.cD(view, 5), delayMillis);
    }

    public static void disableClickDefault(View view) {
        disableClickTemporarily(600L, view);
    }

    public static void setThrottledClickListener(final View view, Function1<? super View, Unit> function1) {
        if (view != null) {
            // Uses an 800 ms interval, and the throttle timestamp is shared with every other
            // ThrottledClickListener.
            view.setOnClickListener(new LambdaClickListener(800L, function1));
        }
    }

    /** Hands each click on the view to the action; a null view is ignored. */
    public static void setOnClick(final View view, final Function1<? super View, Unit> action) {
        if (view != null) {
            view.setOnClickListener(action::invoke);
        }
    }
}
