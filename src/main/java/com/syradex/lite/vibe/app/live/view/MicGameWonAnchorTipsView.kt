package com.syradex.lite.vibe.app.live.view

import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/**
 * The anchor's tip after a viewer wins a mic game: a text bubble with a pointer under it that
 * MicGameWonTipsManager moves over the winner's seat, shows with an animation and hides again.
 */
class MicGameWonAnchorTipsView(context: FragmentActivity, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The bubble's text and its pointer, whose start margin the manager sets. */
    class Binding(val contentText: TextView, val pointerView: View)

    val binding: Binding

    init {
        visibility = View.GONE
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        val text = TextView(context)
        val padH = dp(10f)
        val padV = dp(4f)
        text.setPadding(padH, padV, padH, padV)
        text.setTextColor(Color.WHITE)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        text.setBackgroundColor(BUBBLE_COLOR)
        column.addView(text, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val pointer = View(context)
        pointer.setBackgroundColor(BUBBLE_COLOR)
        val size = dp(8f)
        column.addView(pointer, LinearLayout.LayoutParams(size, size))
        addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        binding = Binding(text, pointer)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private companion object {
        /** A translucent purple bubble, so the white text reads over the video. */
        const val BUBBLE_COLOR = 0xCC7A3CFF.toInt()
    }
}
