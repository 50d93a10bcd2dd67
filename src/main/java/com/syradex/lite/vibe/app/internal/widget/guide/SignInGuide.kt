/*
 * Dims the whole view and cuts a rounded hole over the visible on-screen area of mountView. Each
 * onDraw reads the mount rect, rebuilds shadePath as the outer rectangle plus that rounded
 * rectangle, fills it with the shade paint, and then lets the parent draw. setupDismissOnClick
 * clears the will-not-draw flag so onDraw runs. It also installs a tap handler that detaches the
 * view, hides it and fires callback.
 */
package com.syradex.lite.vibe.app.internal.widget.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import app.fragment.AppUtils
import app.ui3.ClickDispatcher
import strings.StringDecoder
import logging.Logger

class SignInGuide(context: Context) : NoviceGuideView(context) {
    var mountView: View? = null

    private val cornerRadius = AppUtils.dipScale(8)

    private val fillPaint = Paint().apply {
        color = defaultShadeColor
        style = Paint.Style.FILL
    }
    private val strokePaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.STROKE
    }
    private val shadePath = Path().apply {
        // With even-odd filling, the area inside both the outer rect and the rounded hole is left
        // unpainted, which produces the cutout.
        fillType = Path.FillType.EVEN_ODD
    }

    /**
     * Rebuilt on each read from this view's position in its parent.
     */
    private val bgRect: RectF
        get() = RectF(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat(),
        )

    /**
     * Taken from getGlobalVisibleRect, so it is in window coordinates; with no mountView it is an
     * empty rect and no hole shows.
     */
    private val mountRect: RectF
        get() = mountView?.let { view ->
            RectF(Rect().apply {
                view.getGlobalVisibleRect(this)
            })
        } ?: RectF()

    private fun setupShadePath(mountRect: RectF) {
        val rect = bgRect
        shadePath.apply {
            // Without reset, shapes from earlier frames would pile up in the reused path.
            reset()
            addRect(rect, Path.Direction.CW)
            addRoundRect(mountRect, cornerRadius, cornerRadius, Path.Direction.CCW)
        }
        Logger.d(StringDecoder.decode("WmkrMrKymhi"), StringDecoder.decode("wixytWlehiTexl ") + rect + StringDecoder.decode("0 ") + mountRect)
    }

    override fun onDraw(canvas: Canvas) {
        Logger.d(StringDecoder.decode("WmkrMrKymhi"), StringDecoder.decode("srHve{"))
        val mountRect = mountRect
        setupShadePath(mountRect)
        canvas.drawPath(shadePath, fillPaint)
        // The stroke paint is transparent, so this outline draws nothing visible until that
        // paint's color changes.
        canvas.drawRoundRect(mountRect, cornerRadius, cornerRadius, strokePaint)
        super.onDraw(canvas)
    }

    fun setupDismissOnClick() {
        setWillNotDraw(false)
        val dismiss: (View) -> Unit = {
            if (visibility != GONE) {
                removeFromParent()
                visibility = GONE
                callback?.invoke()
            }
        }
        setOnClickListener(ClickDispatcher(0, dismiss, this))
    }
}
