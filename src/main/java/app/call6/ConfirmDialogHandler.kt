/*
 * Confirm-button callback for the wait dialog; it sets the same busy flag as CancelDialogHandler
 * and logs the same event, differing only in the label argument.
 */
package app.call6

import android.app.Dialog
import app.strings.StringTable

class ConfirmDialogHandler(private val owner: CallRechargeFragment, private val dialogTag: String) : Function1<Dialog, Unit> {
    override fun invoke(p1: Dialog) {
        owner.isBusy = true
        owner.trackClickEvent(StringTable.ReviewConfig.decodeString("jeoiczmhiscgeppcvixemrchmepsk"), StringTable.ReviewConfig.decodeString("gpswi"), dialogTag)
    }
}
