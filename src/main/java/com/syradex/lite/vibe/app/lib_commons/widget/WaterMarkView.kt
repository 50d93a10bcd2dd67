/*
 * Draws its content rotated 20 degrees counterclockwise about the view's center by wrapping the
 * superclass drawing in a canvas rotation.
 */
package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import app.activity.DensityUtils
import com.syradex.lib.images.wrapper.ViewWrapper

class WaterMarkView : ViewWrapper {
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, def: Int) : super(
        context,
        attributeSet,
        def
    )

    private val paint: Paint by lazy {
        Paint().apply {
            color = Color.argb(26, 0, 0, 0)
            textSize = DensityUtils.dipToPx(context, 15.0f)
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The save and restore pair confines the rotation to this draw, so later drawing on the
        // same canvas is not rotated.
        canvas.save()
        canvas.rotate(-20.0f, width / 2.0f, height / 2.0f)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }
}
