package util

import android.content.res.Resources

/** Converts dp to whole screen pixels. */
object Dimens {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
