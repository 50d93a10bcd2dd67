package com.syradex.lite.vibe.app.shape

import android.graphics.drawable.GradientDrawable

/** Builds a shape drawable from its shape, corners and fill. */
class ShapeDrawableBuilder(private val shape: Shape) {
    var corners: Corners? = null
    var solid: Solid? = null

    enum class Shape(val value: Int) {
        RECTANGLE(GradientDrawable.RECTANGLE)
    }

    /** Corner radius in pixels. */
    class Corners {
        var radius: Float = 0f
    }

    /** Fill colour. */
    class Solid {
        var color: Int = 0
    }

    fun build(): GradientDrawable = GradientDrawable().apply {
        shape = this@ShapeDrawableBuilder.shape.value
        corners?.let { cornerRadius = it.radius }
        solid?.let { setColor(it.color) }
    }
}
