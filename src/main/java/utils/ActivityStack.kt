package utils

import android.app.Activity
import app.activity.ActivityTracker2

/** The app's stack of live activities, as the navigator reads it (kept by [ActivityTracker2]). */
object ActivityStack {
    val topActivity: Activity?
        get() = ActivityTracker2.getTopActivity()

    fun findActivity(clazz: Class<*>): Activity? = ActivityTracker2.findActivityOfClass(clazz)

    fun contains(clazz: Class<*>): Boolean = ActivityTracker2.hasActivityOfClass(clazz)
}
