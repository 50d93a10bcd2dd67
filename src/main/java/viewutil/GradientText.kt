@file:JvmName("GradientText")

package viewutil

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Paints [view]'s text with a gradient from the colour [startColorRes] to [endColorRes], across
 * the text when [horizontal], else from top to bottom.
 */
fun setGradientText(view: TextView, startColorRes: Int, endColorRes: Int, horizontal: Boolean) {
    val context = view.context
    val start = ContextCompat.getColor(context, startColorRes)
    val end = ContextCompat.getColor(context, endColorRes)
    val width = view.paint.measureText(view.text.toString())
    val height = view.textSize
    view.paint.shader = if (horizontal) {
        LinearGradient(0f, 0f, width, 0f, start, end, Shader.TileMode.CLAMP)
    } else {
        LinearGradient(0f, 0f, 0f, height, start, end, Shader.TileMode.CLAMP)
    }
    view.invalidate()
}
