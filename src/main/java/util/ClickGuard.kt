package util

import android.view.View
import app.activity.ClickUtils

/** Keeps a view from taking taps for a while after one ([ClickUtils.disableClickTemporarily]). */
object ClickGuard {
    @JvmStatic
    fun block(millis: Long, view: View) = ClickUtils.disableClickTemporarily(millis, view)
}
