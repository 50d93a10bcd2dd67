package app.util

import android.app.Activity

/** Whether an activity can still be shown to. */
object ActivityChecker {
    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityGone(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
