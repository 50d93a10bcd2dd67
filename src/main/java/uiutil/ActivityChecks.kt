package uiutil

import android.app.Activity

/** Whether an activity can still be shown to. */
object ActivityChecks {
    /** True when [activity] exists and is neither finishing nor destroyed. */
    @JvmStatic
    fun isValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
