package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.font.TypefaceCache

/** A number label; a new number can roll in from below. */
open class MultiScrollNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The number's colour. */
    var numberTextColor: Int
        get() = currentTextColor
        set(value) = setTextColor(value)

    /** The number's size in sp. */
    var numberTextSize: Float = 0f
        set(value) {
            field = value
            setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }

    /** The asset path of the number's font (read once through TypefaceCache). */
    var fontPath: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) typeface = TypefaceCache.loadTypeface(context.assets, value)
        }

    /** The number shown now (0 while the label holds no number). */
    val count: Int
        get() = text.toString().toIntOrNull() ?: 0

    /** Shows [number]; when [animate], it rolls up into place from half a line below. */
    fun setNumber(number: String, animate: Boolean) {
        text = number
        animate().cancel()
        if (animate) {
            translationY = height / 2f
            alpha = 0f
            animate().translationY(0f).alpha(1f).setDuration(ROLL_MS).start()
        } else {
            translationY = 0f
            alpha = 1f
        }
    }

    private companion object {
        const val ROLL_MS = 200L
    }
}
