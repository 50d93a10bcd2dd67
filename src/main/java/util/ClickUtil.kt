package util

import android.view.View
import app.activity.ClickUtils

/** Click listeners that let through one tap at a time ([ClickUtils.setThrottledClickListener]). */
object ClickUtil {
    @JvmStatic
    fun setOnSingleClick(view: View?, action: (View) -> Unit) = ClickUtils.setThrottledClickListener(view, action)
}
