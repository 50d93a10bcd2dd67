@file:JvmName("PixelSizes")

package app.ext

import android.content.res.Resources

/** [dp] density-independent pixels in whole screen pixels, rounded half up. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** The same conversion, under the name other callers use. */
fun dipToPxInt(dp: Int): Int = dpToPx(dp)
