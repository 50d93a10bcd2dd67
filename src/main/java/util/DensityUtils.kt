package util

import android.content.res.Resources

/** Converts density-independent pixels to screen pixels with the system display density. */
object DensityUtils {
    private val density: Float get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(dp: Int): Float = dp * density

    /** Whole pixels, rounded half up. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * density + 0.5f).toInt()

    @JvmStatic
    fun dpToPxF(dp: Float): Float = dp * density
}
