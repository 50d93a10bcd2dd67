package app.activity

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Conversions from density-independent and scaled pixels to the screen pixels of a context; without
 * a context, to those of the system's display.
 */
object DensityUtils {
    /** The status bar height in pixels once measured (ToastHelper measures and stores it); 0 before. */
    @JvmField
    var cachedStatusBarHeight = 0

    /** [dp] in screen pixels of [context]. */
    @JvmStatic
    fun dipToPx(context: Context?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context))

    /** [dp] in whole screen pixels of [context], rounded half up. */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = (dipToPx(context, dp) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp(context: Context?, dp: Float): Int = dpToPx(context, dp)

    /** [sp] scaled pixels (following the user's font size) in screen pixels of [context]. */
    @JvmStatic
    fun sp(context: Context?, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context))

    private fun metrics(context: Context?): DisplayMetrics =
        (context?.resources ?: Resources.getSystem()).displayMetrics
}
