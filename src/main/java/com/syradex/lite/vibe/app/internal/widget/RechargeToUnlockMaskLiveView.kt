/*
 * Builds a lock overlay entirely in code: a full-width strip 143dp tall, a labelled frame 282x66dp
 * centered at the bottom, and a 50dp lock icon. Children are drawn in the order they are added, so
 * the icon sits on top of the frame. Both the frame and the icon forward taps to a single
 * callback.
 */
package com.syradex.lite.vibe.app.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import common.setDebouncedClickListener
import app.ext.dipToPxInt
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lib.images.wrapper.ImageViewWrapper
import com.syradex.lib.images.wrapper.ViewWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.design.component.text.DtTextView

class RechargeToUnlockMaskLiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayoutWrapper(context, attrs) {

    /**
     * This field and lockIcon are assigned once in init, and the click setup uses them later.
     */
    private val lockFrame: FrameLayoutWrapper

    private val lockIcon: ImageViewWrapper

    init {
        // With no gravity set, the background strip sits at the top of the overlay.
        addView(
            ViewWrapper(context).apply {
                setBackgroundResource(R.drawable.dr7)
            },
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dipToPxInt(143),
            ),
        )

        lockFrame = FrameLayoutWrapper(context).apply {
            setBackgroundResource(R.mipmap.pxu)
            addView(
                DtTextView(context, null).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    setTextColor(context.getColor(R.color.gqn))
                    setText(R.string.n35)
                },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // These flags center the label both ways inside the frame.
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                },
            )
        }
        addView(
            lockFrame,
            FrameLayout.LayoutParams(
                dipToPxInt(282),
                dipToPxInt(66),
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            },
        )

        lockIcon = ImageViewWrapper(context).apply {
            setImageResource(R.mipmap.mxp)
        }
        // The icon's bottom edge is 44dp above the bottom, so it spans 44 to 94dp. That overlaps
        // the frame's top 22dp (the frame spans 0 to 66dp) and rises 28dp above it.
        addView(
            lockIcon,
            FrameLayout.LayoutParams(
                dipToPxInt(50),
                dipToPxInt(50),
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                bottomMargin = dipToPxInt(44)
            },
        )
    }

    /**
     * Both tap targets call the same callback, with debouncing.
     */
    fun setOnLockClickListener(onLockClick: () -> Unit) {
        lockFrame.setDebouncedClickListener {
            onLockClick.invoke()
        }
        lockIcon.setDebouncedClickListener {
            onLockClick.invoke()
        }
    }
}
