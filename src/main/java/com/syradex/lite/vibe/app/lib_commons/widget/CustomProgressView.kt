/*
 * setProgress only stores the raw value and posts a runnable; the derived fields are left to that
 * runnable. Until it runs, progress can disagree with clampedProgress and progressText.
 * onSizeChanged places the text vertically once per size. onDraw paints the track, then the fill,
 * then the text, and reads only the derived fields.
 */
package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.dispatch3.SwitchRunnable

/**
 * A rounded horizontal bar filled to [clampedProgress] (0 to 1) with its percentage written in
 * the middle. [setProgress] takes a fraction or a percentage; the update (SwitchRunnable kind 8)
 * normalises it, sets the text and its baseline, and redraws, on the main thread.
 */
open class CustomProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var progress: Float = 0f
    var clampedProgress: Float = 0f
    var progressText: String = "0%"
    var textPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 10f * resources.displayMetrics.scaledDensity
    }
    /**
     * A snapshot taken from the starting text size, so a later change to textPaint's size leaves
     * it and the baseline stale.
     */
    var fontMetrics: Paint.FontMetrics? = textPaint?.fontMetrics
    var textCenterY: Float = 0f
    var textBaseline: Float = 0f
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(64, 255, 255, 255) }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 87, 34) }
    private val rect = RectF()

    fun setProgress(value: Float) {
        progress = value
        // The runnable is queued to the view's UI thread, so this may be called from any thread,
        // and the change shows only after the call returns.
        post(SwitchRunnable(this, 8))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        textCenterY = h / 2f
        // With h = 30, ascent -9 and descent 3, the baseline is 15 + 12 / 2 = 21.
        fontMetrics?.let { textBaseline = textCenterY + (it.descent - it.ascent) / 2f }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // The fill reuses rect with only its right edge moved: with width 200 and 0.25, it ends at
        // x = 50.
        if (clampedProgress > 0f) {
            rect.right = width * clampedProgress
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
        textPaint?.let { canvas.drawText(progressText, width / 2f, textBaseline, it) }
    }
}
