package app.ui.dialog3

import android.content.Context
import app.ui5.FullBleedDialog
import app.util.Logger2

/** Dialogs of the payment screen. */
object PaymentsHelper {

    /** The app's loading dialog for [context], with its default options. */
    @JvmStatic
    fun createLoadingDialog(context: Context): FullBleedDialog = Logger2.showLoadingDialog(context)
}
