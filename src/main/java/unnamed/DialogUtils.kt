package unnamed

import android.app.Dialog
import android.content.Context

/** The loading dialog of [Logger2.showLoadingDialog] with all its options at their defaults. */
object DialogUtils {
    fun getLoadingDialog(context: Context): Dialog = Logger2.showLoadingDialog(context, false, 62)
}
