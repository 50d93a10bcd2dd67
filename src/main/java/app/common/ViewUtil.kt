package app.common

import android.view.View

/** Visibility checks and changes of views. */
object ViewUtil {
    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    /** Shows [view] when [visible], else removes it from layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
