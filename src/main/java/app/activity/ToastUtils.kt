/*
 * Shows toasts from any thread. Each core method checks whether it is running on the main looper;
 * if so, it shows the toast directly, and if not, it posts a task to a Handler bound to the main
 * looper. On the direct path, resource id 0 and blank strings show nothing; the posted task
 * classes receive the same argument and the application instance. The many one-line methods at the
 * end only route to the four core methods.
 */
package app.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import app.core3.AppApplication

object ToastUtils {
    @JvmField
    val mainLooperLazy = lazy { Looper.getMainLooper() }

    @JvmField
    val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun showShortRes(messageResId: Int) {
        val app = AppApplication.instance
        if (mainLooperLazy.value.isCurrentThread) {
            if (messageResId != 0) {
                // app!! throws if the application instance has not been set yet.
                Toast.makeText(app, app!!.getString(messageResId), Toast.LENGTH_SHORT).show()
            }
        } else {
            // Off the main thread the call returns immediately; the toast appears later when the
            // main looper runs the posted task.
            mainHandlerLazy.value.post(ShortToastResTask(messageResId, app))
        }
    }

    @JvmStatic
    fun showLongRes(messageResId: Int) {
        val app = AppApplication.instance
        if (mainLooperLazy.value.isCurrentThread) {
            if (messageResId != 0) {
                Toast.makeText(app, app!!.getString(messageResId), Toast.LENGTH_LONG).show()
            }
        } else {
            mainHandlerLazy.value.post(LongToastResTask(messageResId, app))
        }
    }

    @JvmStatic
    fun showLongToast(message: String) {
        val app = AppApplication.instance
        if (mainLooperLazy.value.isCurrentThread) {
            if (!isBlank(message)) {
                Toast.makeText(app, message, Toast.LENGTH_LONG).show()
            }
        } else {
            mainHandlerLazy.value.post(LongToastMessageTask(message, app))
        }
    }

    @JvmStatic
    fun showShortToast(message: String) {
        val app = AppApplication.instance
        if (mainLooperLazy.value.isCurrentThread) {
            if (!isBlank(message)) {
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
            }
        } else {
            mainHandlerLazy.value.post(ShortToastMessageTask(message, app))
        }
    }

    // Trims characters <= ' ' from both ends, then checks whether anything is left.
    @JvmStatic
    fun isBlank(s: String?): Boolean {
        // For "  a ", start stops at 2 on 'a', end moves from 3 to 2, and the remaining "a" is not
        // empty, so the result is false. For "  ", start passes end, the substring is empty, and
        // the result is true.
        var start = 0
        if (s != null) {
            var end = s.length - 1
            var ended = false
            while (start <= end) {
                val checkIndex = if (!ended) start else end
                val isWhitespace = s[checkIndex].code <= 32
                if (!ended) {
                    if (!isWhitespace) {
                        ended = true
                    } else {
                        start++
                    }
                } else {
                    if (!isWhitespace) break
                    end--
                }
            }
            return TextUtils.isEmpty(s.subSequence(start, end + 1).toString())
        }
        // A null string is not reported as blank.
        return false
    }

    // The callers' other names for the members above.
    @JvmField val lazyInstance = mainLooperLazy
    @JvmField val holder = mainLooperLazy
    @JvmField val lazyDelegate = mainLooperLazy
    @JvmField val instanceLazy = mainLooperLazy
    @JvmField val instance = mainLooperLazy

    /** A null message shows nothing. */
    @JvmStatic fun show(message: String?) { if (message != null) showShortToast(message) }
    @JvmStatic fun show(messageResId: Int) = showShortRes(messageResId)
    @JvmStatic fun showToast(message: String) = showShortToast(message)
    @JvmStatic fun showToast(messageResId: Int) = showShortRes(messageResId)
    /**
     * Goes through show(String?), so a null message is ignored instead of failing.
     */
    @JvmStatic fun showShort(message: String?) = show(message)
    @JvmStatic fun showShort(messageResId: Int) = showShortRes(messageResId)
    @JvmStatic fun showText(message: String) = showShortToast(message)
    @JvmStatic fun showMessage(message: String) = showShortToast(message)
    @JvmStatic fun shortToast(message: String) = showShortToast(message)
    @JvmStatic fun showRes(messageResId: Int) = showShortRes(messageResId)
    @JvmStatic fun showToastRes(messageResId: Int) = showShortRes(messageResId)
    @JvmStatic fun shortShowRes(messageResId: Int) = showShortRes(messageResId)
    @JvmStatic fun toastLong(message: String) = showLongToast(message)
    @JvmStatic fun showLong(messageResId: Int) = showLongRes(messageResId)
    @JvmStatic fun showLong(message: String) = showLongToast(message)
    @JvmStatic fun showUrgent(messageResId: Int) = showLongRes(messageResId)
    @JvmStatic fun showShortToast(messageResId: Int) = showShortRes(messageResId)
    /**
     * A String overload that routes to showShortToast, not to a resource lookup.
     */
    @JvmStatic fun showShortRes(message: String) = showShortToast(message)
}
