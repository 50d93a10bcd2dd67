package uiutil

import android.app.Activity

/** Checks on activities before UI work. */
object ActivityUtil {
    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
