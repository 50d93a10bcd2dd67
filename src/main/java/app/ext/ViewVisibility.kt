package app.ext

import android.view.View

/** Shows and removes views; a null view is left alone. */
object ViewVisibility {
    @JvmStatic
    fun setVisible(view: View?) = view.setVisible()

    @JvmStatic
    fun setGone(view: View?) = view.setGone()
}
