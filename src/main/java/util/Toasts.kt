package util

import app.activity.ToastUtils

/** Short toasts through [ToastUtils]; a null text shows nothing. */
object Toasts {
    @JvmStatic
    fun showText(message: String?) {
        if (message != null) ToastUtils.showText(message)
    }

    @JvmStatic
    fun showRes(messageResId: Int) = ToastUtils.showRes(messageResId)
}
