package app.ext

import android.view.View

/** Shows and removes views; a null view is left alone. */
object ViewVisibility {
    @JvmStatic
    fun setVisible(view: View?) = view.setVisible()

    /** Shows [view] when [visible], else removes it from the layout; so do showIf and setShown. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun showIf(view: View?, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setShown(view: View?, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun show(view: View?) = view.setVisible()

    @JvmStatic
    fun setGone(view: View?) = view.setGone()

    @JvmStatic
    fun gone(view: View?) = view.setGone()

    @JvmStatic
    fun hide(view: View?) = view.setGone()
}
