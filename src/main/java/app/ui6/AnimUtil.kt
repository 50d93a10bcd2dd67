package app.ui6

import android.view.View

object AnimUtil {
    /** Stops whatever animation the view runs: its property animator and its view animation. */
    @JvmStatic
    fun cancel(view: View?) {
        view ?: return
        view.animate().cancel()
        view.clearAnimation()
    }
}
