package viewutil

import android.app.Activity

/** Checks on activities before UI work. */
object UiUtils {
    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
