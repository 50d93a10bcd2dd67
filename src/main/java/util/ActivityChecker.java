package util;

import android.app.Activity;
import android.content.res.Resources;

/** Checks whether an activity can still show UI, and converts dp to pixels. */
public final class ActivityChecker {

    private ActivityChecker() {
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isUnavailable(Activity activity) {
        return isFinishingOrDestroyed(activity);
    }

    public static float dipToPxFloat(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density + 0.5f;
    }
}
