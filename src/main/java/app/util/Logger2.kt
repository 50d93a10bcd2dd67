package app.util

import android.content.Context
import app.ui5.FullBleedDialog

/** Shows the loading dialog of [unnamed.Logger2.showLoadingDialog] with its options at their defaults. */
object Logger2 {
    @JvmStatic
    fun showLoadingDialog(context: Context): FullBleedDialog = unnamed.Logger2.showLoadingDialog(context, false, 62)
}
