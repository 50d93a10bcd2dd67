package util

import android.app.Activity
import app.activity.ActivityTracker2

/** App-wide exits and activity checks. */
object Apps {
    /** Leaves the app: every tracked activity is finished ([ActivityTracker2.finishAll]). */
    @JvmStatic
    fun exit() = ActivityTracker2.finishAll()

    /** True when [activity] is finishing or already destroyed. */
    @JvmStatic
    fun isFinished(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
