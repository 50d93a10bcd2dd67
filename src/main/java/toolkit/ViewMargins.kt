package toolkit

import android.view.View
import android.view.ViewGroup

/**
 * Sets some of a view's margins. Bit 1, 2 and 4 of [defaultsMask] leave the start, top and end
 * margin as they are; a null margin is left as it is too.
 */
object ViewMargins {
    @JvmStatic
    fun update(view: View, start: Int?, top: Int?, end: Int?, defaultsMask: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (defaultsMask and 1 == 0 && start != null) params.marginStart = start
        if (defaultsMask and 2 == 0 && top != null) params.topMargin = top
        if (defaultsMask and 4 == 0 && end != null) params.marginEnd = end
        view.layoutParams = params
    }
}
