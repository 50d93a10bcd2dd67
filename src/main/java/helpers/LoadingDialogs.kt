package helpers

import android.content.Context
import app.ui5.FullBleedDialog
import app.utils.showLoadingDialog

/** The app's loading dialog ([showLoadingDialog] with its usual defaults). */
object LoadingDialogs {
    @JvmStatic
    fun create(context: Context): FullBleedDialog = showLoadingDialog(context)
}
