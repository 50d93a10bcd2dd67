/*
 * A null activity counts as finishing or destroyed, and isUnavailable gives the same answer.
 */
package util;

import android.app.Activity;

/** Checks whether an activity can still show UI. */
public final class ActivityChecker {

    private ActivityChecker() {
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        // Null is tested first, so neither call runs on null.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isUnavailable(Activity activity) {
        return isFinishingOrDestroyed(activity);
    }
}
