package com.syradex.lite.vibe.app.lib_commons.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.effects.EdgeTriggerFractionListener
import app.effects.RecyclerViewUpdateListener

/**
 * A horizontal list that, while [edgeTriggerEnabled], can be pulled past its end: a round
 * indicator with an arrow follows the pull at the right edge, and letting go far enough runs
 * [openMode] (the "see more" action) once the indicator's pulse has played; a shorter pull springs
 * back.
 */
open class EdgeTriggerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    enum class State { IDLE, DRAGGING, RELEASING, TRIGGERED }

    @JvmField
    var edgeTriggerEnabled: Boolean = false

    /** Runs when a pull past the end is let go beyond the trigger distance. */
    @JvmField
    var openMode: (() -> Unit)? = null

    @JvmField
    var state: State = State.IDLE

    /** How far (px) the list is pulled past its end. */
    @JvmField
    var offset: Float = 0f

    /** The offset that the spring-back animation has reached. */
    @JvmField
    var animationProgress: Float = 0f

    @JvmField
    var baseScale: Float = 1f

    @JvmField
    var iconScale: Float = 1f

    @JvmField
    var arrowScale: Float = 1f

    /** The arrow's stroke. */
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2f * resources.displayMetrics.density
        alpha = INDICATOR_ALPHA
    }

    /** The round indicator's fill. */
    @JvmField
    val indicator = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        alpha = INDICATOR_ALPHA
    }

    private val triggerDistance = 48f * resources.displayMetrics.density
    private val indicatorRadius = 16f * resources.displayMetrics.density
    private var lastX = 0f

    fun setTriggerCallback(callback: () -> Unit) {
        openMode = callback
    }

    /** Moves the pull to where the spring-back animation has reached. */
    fun applyAnimationProgress() {
        offset = animationProgress
        invalidate()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!edgeTriggerEnabled || state == State.TRIGGERED || state == State.RELEASING) {
            return super.onTouchEvent(e)
        }
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = e.x
            MotionEvent.ACTION_MOVE -> {
                val dx = lastX - e.x
                lastX = e.x
                if (state == State.DRAGGING || (dx > 0 && !canScrollHorizontally(1))) {
                    // The pull follows the finger at half speed, up to twice the trigger distance.
                    offset = (offset + dx / 2f).coerceIn(0f, triggerDistance * 2)
                    state = if (offset > 0f) State.DRAGGING else State.IDLE
                    invalidate()
                    if (state == State.DRAGGING) return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (state == State.DRAGGING) {
                release()
                return true
            }
        }
        return super.onTouchEvent(e)
    }

    private fun release() {
        if (offset >= triggerDistance) {
            state = State.TRIGGERED
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = TRIGGER_MS
                addUpdateListener(EdgeTriggerFractionListener(this@EdgeTriggerRecyclerView, 1f, 1f))
                addListener(ResetAnimatorListener(this@EdgeTriggerRecyclerView))
                start()
            }
        } else {
            state = State.RELEASING
            ValueAnimator.ofFloat(offset, 0f).apply {
                duration = SPRING_BACK_MS
                addUpdateListener(RecyclerViewUpdateListener(this@EdgeTriggerRecyclerView))
                addListener(IdleAnimatorListener(this@EdgeTriggerRecyclerView))
                start()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (offset <= 0f) return
        val cx = width - offset / 2f
        val cy = height / 2f
        val radius = minOf(offset / 2f, indicatorRadius) * iconScale
        canvas.drawCircle(cx, cy, radius, indicator)
        // A left-pointing chevron: the way to the content that opens.
        val arm = radius / 3f * arrowScale
        canvas.drawLine(cx + arm / 2f, cy - arm, cx - arm / 2f, cy, paint)
        canvas.drawLine(cx - arm / 2f, cy, cx + arm / 2f, cy + arm, paint)
    }

    private companion object {
        const val INDICATOR_ALPHA = 180
        const val TRIGGER_MS = 300L
        const val SPRING_BACK_MS = 200L
    }
}
