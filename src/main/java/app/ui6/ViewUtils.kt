package app.ui6

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import android.content.res.Resources

/**
 * Visibility, size, margin and touch helpers for views. A null view is left alone.
 */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /** Shows [view] when [visible], else removes it from the layout. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setGone(view: View?) {
        view?.visibility = View.GONE
    }

    /** Removes [view] from the layout when [gone], else shows it. */
    @JvmStatic
    fun setGone(view: View?, gone: Boolean) {
        view?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setInvisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun visible(view: View?) = setVisible(view)

    @JvmStatic
    fun gone(view: View?) = setGone(view)

    @JvmStatic
    fun invisible(view: View?) = setInvisible(view)

    @JvmStatic
    fun show(view: View?) = setVisible(view)

    @JvmStatic
    fun hide(view: View?) = setGone(view)

    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    /** Whether [banner] is shown on screen: attached, visible up its parents and not clipped away. */
    @JvmStatic
    fun isBannerVisible(banner: View?): Boolean =
        banner != null && banner.isShown && banner.getGlobalVisibleRect(Rect())

    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setWidth(width: Int, view: View?) {
        val params = view?.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    @JvmStatic
    fun setHeight(height: Int, view: View?) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /** Sets the margins given (in px); a null margin keeps its old value. */
    @JvmStatic
    @JvmOverloads
    fun setMargins(
        view: View?,
        marginLeft: Int? = null,
        marginTop: Int? = null,
        marginRight: Int? = null,
        marginBottom: Int? = null
    ) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        marginLeft?.let { params.leftMargin = it }
        marginTop?.let { params.topMargin = it }
        marginRight?.let { params.rightMargin = it }
        marginBottom?.let { params.bottomMargin = it }
        view.layoutParams = params
    }

    /** Sets [view]'s top margin (in px); a null margin keeps the old one. */
    @JvmStatic
    fun setTopMargin(view: View?, margin: Int?) = setMargins(view, marginTop = margin)

    /** Sets all four margins (in px). */
    @JvmStatic
    fun applyMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) =
        setMargins(view, left, top, right, bottom)

    /** [dp] density-independent pixels in whole screen pixels, rounded half up. */
    @JvmStatic
    fun dipToPxInt(dp: Int): Int = app.ext.dipToPxInt(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = app.ext.dpToPx(dp)

    /** [dp] density-independent pixels in screen pixels. */
    @JvmStatic
    fun dipToPxFloat(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** Android 13 and later, where media permissions replace the storage ones. */
    @JvmStatic
    fun isHighVersion(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** Whether [event]'s raw position lies outside [view] on screen. */
    @JvmStatic
    fun isTouchOutside(event: MotionEvent, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = event.rawX
        val y = event.rawY
        return x < location[0] || x > location[0] + view.width ||
            y < location[1] || y > location[1] + view.height
    }

    /** The Activity that [view]'s context wraps, or null. */
    @JvmStatic
    fun getActivity(view: View?): Activity? {
        var context: Context? = view?.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    @JvmStatic
    fun findActivity(view: View?): Activity? = getActivity(view)

    /** Scales [view] up and back down, over and over, to draw the eye. */
    @JvmStatic
    fun pulse(view: View?) {
        view ?: return
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        ).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * Paints [textView]'s text with a gradient from colour resource [startColorRes] to [endColorRes],
     * left to right when [horizontal], else top to bottom, over the view's laid-out size.
     */
    @JvmStatic
    fun setGradient(textView: TextView?, startColorRes: Int, endColorRes: Int, horizontal: Boolean) {
        textView ?: return
        val start = ContextCompat.getColor(textView.context, startColorRes)
        val end = ContextCompat.getColor(textView.context, endColorRes)
        val x1 = if (horizontal) textView.width.toFloat() else 0f
        val y1 = if (horizontal) 0f else textView.height.toFloat()
        textView.paint.shader = LinearGradient(0f, 0f, x1, y1, start, end, Shader.TileMode.CLAMP)
        textView.invalidate()
    }
}
