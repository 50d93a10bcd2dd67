@file:JvmName("PixelSizes")

package app.ext

import android.content.res.Resources

/** [dp] density-independent pixels in whole screen pixels, rounded half up. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** The same conversion, under the name other callers use. */
fun dipToPxInt(dp: Int): Int = dpToPx(dp)

/** This many dp in whole screen pixels, rounded half up. */
@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)

@JvmName("dipToPxIntOf")
fun Int.dipToPxInt(): Int = dpToPx(this)

/** [dp] density-independent pixels in whole screen pixels. */
fun dp(dp: Int): Int = dpToPx(dp)

/** [dp] density-independent pixels in screen pixels. */
fun dipToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

@JvmName("dipToPxOf")
fun Float.dipToPx(): Float = dipToPx(this)

fun dipToPxFloat(dp: Int): Float = dipToPx(dp.toFloat())

@JvmName("dipToPxFloatOf")
fun Int.dipToPxFloat(): Float = dipToPx(toFloat())

fun dipScale(dp: Int): Float = dipToPx(dp.toFloat())

/** This many dp in screen pixels. */
val Int.dp: Float
    get() = dipToPx(toFloat())
