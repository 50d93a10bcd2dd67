package unnamed

import android.app.Dialog
import android.content.Context

/** Builds the loading dialog of [Logger2.showLoadingDialog]. */
object DialogFactory {
    fun createLoadingDialog(context: Context, cancelable: Boolean, defaultsMask: Int): Dialog =
        Logger2.showLoadingDialog(context, cancelable, defaultsMask)
}
