package app.dialog3

import android.app.Dialog
import android.view.View

/** A tap that closes the dialog. */
class DismissDialogOnClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}

/** A tap that runs [action] and then closes the dialog. */
class InvokeAndDismissOnClick(private val dialog: Dialog, private val action: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        action()
        dialog.dismiss()
    }
}
