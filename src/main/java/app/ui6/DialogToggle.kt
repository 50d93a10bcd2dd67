package app.ui6

import android.app.Dialog
import app.result.LiveValue

/**
 * The loading dialog of a request (DialogHelper.showDialog): shown while the request loads,
 * dismissed once it succeeds, fails or is cancelled.
 */
class DialogToggle(private val dialog: Dialog) : (LiveValue.Status2) -> Unit {
    override fun invoke(status: LiveValue.Status2) {
        if (status == LiveValue.Status2.LOADING) {
            if (!dialog.isShowing) dialog.show()
        } else if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
