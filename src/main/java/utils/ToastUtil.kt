package utils

import app.activity.ToastUtils

/** Toasts, shown on the main thread by the app's [ToastUtils]. */
object ToastUtil {
    /** Shows [message] in a short toast; a blank message shows nothing. */
    @JvmStatic
    fun show(message: String) = ToastUtils.showShortToast(message)
}
