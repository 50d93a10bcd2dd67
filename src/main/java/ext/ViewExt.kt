package ext

import android.content.res.Resources
import android.view.View
import app.ext.setGone
import app.ext.setVisible
import kotlin.math.roundToInt

/** View helpers; a null view is left alone. */
object ViewExt {
    /** [dp] density-independent pixels in screen pixels. */
    @JvmStatic
    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun show(view: View?) = view.setVisible()

    @JvmStatic
    fun gone(view: View?) = view.setGone()

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)
}
