package density

import android.content.res.Resources

object DensityUtils {
    /** [dp] in pixels at the screen's density. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
