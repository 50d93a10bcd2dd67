package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A horizontal progress bar with fully rounded ends: a light track and a filled part for
 * [progress] out of [max]. It tells its listener each time the progress is set.
 */
open class RoundCornerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    fun interface OnProgressChangeListener {
        fun onProgressChanged(progress: Int, max: Int)
    }

    var max: Int = 100
    var progress: Int = 0
        private set
    private var listener: OnProgressChangeListener? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(64, 255, 255, 255) }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 152, 0) }
    private val rect = RectF()

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        this.listener = listener
    }

    /** Sets the progress, kept within 0 and [max]. */
    fun setProgress(value: Int) {
        progress = value.coerceIn(0, max.coerceAtLeast(0))
        invalidate()
        listener?.onProgressChanged(progress, max)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (max > 0 && progress > 0) {
            rect.right = width * progress.toFloat() / max
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
    }
}
