package com.syradex.lite.vibe.app.live.view

import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.syradex.lib.images.wrapper.LinearLayoutWrapper

/**
 * The win tip over a party room's mic seat after a mic game: an icon and a scrolling text in a
 * content row that MicGameWonTipsManager fills, animates and hides again. It plays while shown.
 */
class MicGameWonTipsView(context: FragmentActivity, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The row that carries the background and the show animation. */
    val contentLayout: LinearLayoutWrapper = LinearLayoutWrapper(context)

    val iconView: ImageView = ImageView(context)

    val marqueeView: HorizontalMarqueeImageTextView = HorizontalMarqueeImageTextView(context, null, 0)

    init {
        visibility = View.GONE
        contentLayout.orientation = LinearLayout.HORIZONTAL
        contentLayout.gravity = Gravity.CENTER_VERTICAL
        val icon = dp(12f)
        contentLayout.addView(iconView, LinearLayout.LayoutParams(icon, icon))
        contentLayout.addView(marqueeView, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        addView(contentLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** A tip plays from the moment it is shown until its animation hides it. */
    fun isPlaying(): Boolean = visibility == View.VISIBLE

    fun setTextColorResource(colorRes: Int) {
        marqueeView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTextSizeDp(sizeDp: Float) {
        marqueeView.setTextSizeDp(sizeDp)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
