/*
 * A TextView that scrolls its text along one axis, horizontal or vertical, when it overflows the
 * space inside the padding. MarqueeScroller holds the phase and offsets, while this view decides
 * when to start and stop it. The triggers are the marquee flag, focus, selection, visibility,
 * window focus and size changes. The view draws the text layout shifted by the scroll offset and,
 * while running, a second copy midOffset further on so the text wraps round, with the fading edge
 * turned on for the scroll axis.
 */
package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout
import app.anim.AttrIds
import com.syradex.lib.images.wrapper.TextViewWrapper
import app.effects.MarqueeScroller

class MarqueeTextView : TextViewWrapper {
    /**
     * Read from attribute index 1 of AttrIds.IdMarquee, default 80; only the getter is public.
     */
    var speed = 80
        private set

    /**
     * Scroll axis, compared against LinearLayout.HORIZONTAL; any other value takes the vertical
     * paths. It is read from attribute index 0, default 0.
     */
    var mOrientation = 0
        private set
    private var marqueeOn = false

    /** Whether the text scrolls on its own; callers switch it with setMarquee. */
    val marquee: Boolean
        get() = marqueeOn

    /**
     * Starts or stops scrolling only when the flag actually changes.
     */
    fun setMarquee(value: Boolean) {
        if (marqueeOn != value) {
            marqueeOn = value
            if (value) {
                startMarquee()
            } else {
                stopMarquee()
            }
        }
    }
    /**
     * Created on first access and kept for the view's lifetime.
     */
    private val mMarquee: MarqueeScroller by lazy { MarqueeScroller(this) }

    /**
     * Set by onSizeChanged and consumed by the next onDraw.
     */
    private var needsRestart = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.IdMarquee, defStyleAttr, 0)
        speed = typedArray.getInt(1, 80)
        mOrientation = typedArray.getInt(0, 0)
        typedArray.recycle()
    }

    /**
     * Only stores the axis; a scroll already running keeps its offsets until the next stop or
     * start.
     */
    fun setOrientation(orientation: Int) {
        mOrientation = orientation
    }

    /**
     * Turns off the fading edge on the current axis and redraws the static text. The scroller is
     * reset only if it is not already idle.
     */
    override fun stopMarquee() {
        if (this.mOrientation == LinearLayout.HORIZONTAL) {
            this.isHorizontalFadingEdgeEnabled = false
        } else {
            this.isVerticalFadingEdgeEnabled = false
        }
        this.requestLayout()
        this.invalidate()
        if (mMarquee.phase != MarqueeScroller.AnimationPhase.IDLE) {
            mMarquee.reset()
        }
    }

    override fun startMarquee() {
        if (this.mOrientation == LinearLayout.HORIZONTAL) {
            val layout = this.layout ?: return
            val maxWidth = this.width - this.compoundPaddingLeft - this.compoundPaddingRight
            val lineWidth = layout.getLineWidth(0)
            if (mMarquee.phase != MarqueeScroller.AnimationPhase.IDLE || !(this.isFocused || this.isSelected || this.marquee) || maxWidth <= 0 || !(lineWidth > maxWidth)) {
                return
            }
        } else {
            val layout = this.layout ?: return
            val maxHeight = this.height - this.compoundPaddingTop - this.compoundPaddingBottom
            val textHeight = layout.height.toFloat()
            if (mMarquee.phase != MarqueeScroller.AnimationPhase.IDLE || !(this.isFocused || this.isSelected || this.marquee) || maxHeight <= 0 || !(textHeight > maxHeight)) {
                return
            }
        }
        if (this.mOrientation == LinearLayout.HORIZONTAL) {
            this.isHorizontalFadingEdgeEnabled = true
        } else {
            this.isVerticalFadingEdgeEnabled = true
        }
        mMarquee.start(-1)
    }

    /**
     * During a vertical scroll, the bottom fade is the distance left to endOffset over the fade
     * length. For example, endOffset 200, scrollOffset 180 and a 40px fade give 0.5.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return if (this.mOrientation == LinearLayout.VERTICAL && mMarquee.phase != MarqueeScroller.AnimationPhase.IDLE) {
            val frameHeight: Float = (mMarquee.endOffset - mMarquee.scrollOffset).toFloat()
            frameHeight / this.verticalFadingEdgeLength
        } else {
            super.getBottomFadingEdgeStrength()
        }
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (this.mOrientation == LinearLayout.VERTICAL && mMarquee.phase != MarqueeScroller.AnimationPhase.IDLE) {
            // The top fades in proportion to scrollOffset up to resetOffset, and not at all beyond
            // it.
            if (mMarquee.scrollOffset <= mMarquee.resetOffset) {
                mMarquee.scrollOffset.toFloat() / this.verticalFadingEdgeLength
            } else {
                0f
            }
        } else {
            super.getTopFadingEdgeStrength()
        }
    }

    /**
     * Draws the Layout directly instead of calling super.onDraw, so the text colour and drawable
     * state are copied onto the paint first. A restart queued by onSizeChanged runs here, after
     * layout has applied the new size.
     */
    override fun onDraw(canvas: Canvas) {
        if (needsRestart) {
            needsRestart = false
            startMarquee()
        }
        paint.color = currentTextColor
        paint.drawableState = drawableState
        canvas.save()

        // While scrolling, the text is drawn a second time after the gap so it wraps around
        canvas.translate(0.0f, 0.0f)
        if (this.mOrientation == LinearLayout.HORIZONTAL) {
            if (mMarquee.phase == MarqueeScroller.AnimationPhase.RUNNING) canvas.translate(
                -mMarquee.scrollOffset.toFloat(), 0.0f
            )
            val layout = this.layout
            layout?.draw(canvas, null, null, 0)

            // The second copy is translated from the already shifted canvas. With scrollOffset 100
            // and midOffset 400, the first copy sits at -100 and the second at 300.
            if (mMarquee.phase == MarqueeScroller.AnimationPhase.RUNNING && mMarquee.scrollOffset > mMarquee.startOffset) {
                canvas.translate(mMarquee.midOffset.toFloat(), 0.0f)
                val layout = this.layout
                layout?.draw(canvas, null, null, 0)
            }
        } else {
            if (mMarquee.phase == MarqueeScroller.AnimationPhase.RUNNING) canvas.translate(
                0.0f, -mMarquee.scrollOffset.toFloat()
            )
            val layout = this.layout
            layout?.draw(canvas, null, null, 0)

            if (mMarquee.phase == MarqueeScroller.AnimationPhase.RUNNING && mMarquee.scrollOffset > mMarquee.startOffset) {
                canvas.translate(0.0f, mMarquee.midOffset.toFloat())
                val layout = this.layout
                layout?.draw(canvas, null, null, 0)
            }
        }
        canvas.restore()
    }

    /**
     * This callback and the two below start or stop scrolling only while the marquee flag is on;
     * startMarquee still applies its own checks.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (this.marquee) {
            if (focused) {
                startMarquee()
            } else {
                stopMarquee()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Restart the marquee on the next draw once the view has a size
        if (this.mOrientation == LinearLayout.HORIZONTAL) {
            // Only the size along the scroll axis is checked.
            if (width > 0) {
                needsRestart = true
            }
        } else {
            if (height > 0) {
                needsRestart = true
            }
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (this.marquee) {
            if (isVisible) {
                startMarquee()
            } else {
                stopMarquee()
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (this.marquee) {
            if (hasWindowFocus) {
                startMarquee()
            } else {
                stopMarquee()
            }
        }
    }
}
