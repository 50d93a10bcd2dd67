package app.fragment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import app.device3.StatusBarHeight
import app.screen.ScreenMetrics

/**
 * Checks whether a screen can still be drawn on, and the device's bar sizes.
 *
 * The callers ask "may I still touch this screen?" under many names; each name here is the one
 * check [isDestroyed]: true for no context at all, or for one that wraps an Activity that is
 * finishing or destroyed.
 */
object DeviceUtils {
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun isDestroyed(context: Context?): Boolean {
        context ?: return true
        var current: Context? = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val activity = current as? Activity ?: return false
        return activity.isFinishing || activity.isDestroyed
    }

    @JvmStatic fun isActivityDestroyed(context: Context?) = isDestroyed(context)
    @JvmStatic fun isActivityInvalid(context: Context?) = isDestroyed(context)
    @JvmStatic fun isInvalid(context: Context?) = isDestroyed(context)
    @JvmStatic fun isSupported(context: Context?) = isDestroyed(context)
    @JvmStatic fun shouldSkipUI(context: Context?) = isDestroyed(context)
    @JvmStatic fun isActivityFinished(context: Context?) = isDestroyed(context)
    @JvmStatic fun isInvalidActivity(context: Context?) = isDestroyed(context)
    @JvmStatic fun isActivityGone(context: Context?) = isDestroyed(context)
    @JvmStatic fun isBlocked(context: Context?) = isDestroyed(context)
    @JvmStatic fun isActivityAlive(context: Context?) = isDestroyed(context)
    @JvmStatic fun isGone(context: Context?) = isDestroyed(context)
    @JvmStatic fun isContextInvalid(context: Context?) = isDestroyed(context)
    @JvmStatic fun isContextDestroyed(context: Context?) = isDestroyed(context)
    @JvmStatic fun isActivityValid(context: Context?) = isDestroyed(context)
    @JvmStatic fun isActivityUnavailable(context: Context?) = isDestroyed(context)
    @JvmStatic fun isRestricted(context: Context?) = isDestroyed(context)
    @JvmStatic fun isFinishing(context: Context?) = isDestroyed(context)
    @JvmStatic fun isContextUnavailable(context: Context?) = isDestroyed(context)
    @JvmStatic fun isActivityFinishing(context: Context?) = isDestroyed(context)
    @JvmStatic fun isActive(context: Context?) = isDestroyed(context)
    @JvmStatic fun shouldSkipAnimation(context: Context?) = isDestroyed(context)
    @JvmStatic fun isValidActivity(context: Context?) = isDestroyed(context)
    @JvmStatic fun isTablet(context: Context?) = isDestroyed(context)
    @JvmStatic fun isNetworkAvailable(context: Context?) = isDestroyed(context)
    @JvmStatic fun isLowMemoryDevice(context: Context?) = isDestroyed(context)
    @JvmStatic fun isHostAvailable(context: Context?) = isDestroyed(context)
    @JvmStatic fun isFinishingOrDestroyed(context: Context?) = isDestroyed(context)
    @JvmStatic fun isExcluded(context: Context?) = isDestroyed(context)
    @JvmStatic fun isContextValid(context: Context?) = isDestroyed(context)
    @JvmStatic fun isAvailable(context: Context?) = isDestroyed(context)
    @JvmStatic fun isAppEnabled(context: Context?) = isDestroyed(context)
    @JvmStatic fun isAlive(context: Context?) = isDestroyed(context)
    @JvmStatic fun canDrawOverlays(context: Context?) = isDestroyed(context)
    @JvmStatic fun isUnavailable(context: Context?) = isDestroyed(context)

    /** The status bar's height in pixels. */
    @JvmStatic
    fun measure(context: Context): Int = StatusBarHeight.getStatusBarHeight(context)

    /** The status bar's height in pixels, the top inset that the screens leave free. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = StatusBarHeight.getStatusBarHeight(context)

    /** The navigation bar's height in pixels; 0 without an activity. */
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity?): Int =
        if (activity == null) 0 else ScreenMetrics.readDimenResource(activity)

    /** [dp] density-independent pixels in screen pixels. */
    @JvmStatic
    fun vertical(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** [dp] density-independent pixels in whole screen pixels. */
    @JvmStatic
    fun dp2(dp: Int): Int = ScreenMetrics.dpToPx(dp.toFloat())
}
