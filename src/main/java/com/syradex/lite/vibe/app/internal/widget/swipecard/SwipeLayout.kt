/*
 * Lets a card be dragged sideways and then either flings it away or snaps it back. Once a
 * horizontal drag passes the touch slop, the card takes the touch from its children and follows
 * the finger with translation and tilt. It tells the parent SwipeCardLayout each time the drag
 * direction changes. On release it either flies out and calls onCardGone when the animation ends,
 * or springs back. The gone flag then shuts off further touches and animations.
 */
package com.syradex.lite.vibe.app.internal.widget.swipecard

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * One card of a SwipeCardLayout. It follows a horizontal drag, tilting as it goes; let go past a
 * third of its width it flies off that side, else it springs back.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The adapter item this card shows. */
    var item: Any? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var gone = false
    /**
     * Starts at 3, the code for a card within the slop, so nothing is reported until the card
     * first leaves the middle.
     */
    private var lastDirection = 3

    private val stack: SwipeCardLayout?
        get() = parent as? SwipeCardLayout

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                // Takes the gesture only when horizontal movement passes the slop and exceeds
                // vertical movement. After that, the parent may no longer intercept it.
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(event.rawY - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gone) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                translationX = dx
                // Tilt grows with drag distance: a drag of half the width gives 7.5 degrees, a
                // full width 15; coerceAtLeast avoids dividing by zero before layout.
                rotation = dx / width.coerceAtLeast(1) * 15f
                report(if (abs(dx) < touchSlop) 3 else if (dx < 0) 1 else 2)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val dx = event.rawX - downX
                // On a card 300 px wide, |dx| must exceed 100 to fly out; a cancel always springs
                // back.
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(dx) > width / 3f) {
                    flyOut(if (dx < 0) 1 else 2)
                } else {
                    resetSwipe()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** Springs the card back to the middle. */
    fun resetSwipe() {
        if (gone) return
        animate().translationX(0f).rotation(0f).setDuration(200L).start()
        report(3)
    }

    /** Sends the card off without a swipe, as type 5. */
    fun dismiss() = flyOut(5)

    private fun flyOut(type: Int) {
        if (gone) return
        gone = true
        val towardLeft = type == 1
        // Only type 1 goes left; types 2 and 5 go right, e.g. width 400 gives +600.
        val distance = (width.coerceAtLeast(1) * 1.5f) * if (towardLeft) -1 else 1
        animate().translationX(distance).rotation(if (towardLeft) -20f else 20f).setDuration(250L)
            .withEndAction { stack?.onCardGone(this, type) }
            .start()
    }

    private fun report(direction: Int) {
        // Notifies the stack only on a change.
        if (direction != lastDirection) {
            lastDirection = direction
            stack?.onDrag(this, direction)
        }
    }
}
