package app.ext

import android.view.View

/** Shows views; a null view is left alone. */
object ViewExtensions {
    @JvmStatic
    fun setVisible(view: View?) = view.setVisible()
}
