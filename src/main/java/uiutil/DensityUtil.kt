package uiutil

import android.content.res.Resources

/** Converts density-independent pixels to screen pixels with the system display density. */
object DensityUtil {
    private val density: Float get() = Resources.getSystem().displayMetrics.density

    /** Whole pixels, rounded half up. */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * density + 0.5f).toInt()

    @JvmStatic
    fun dp2pxF(dp: Int): Float = dp * density
}
