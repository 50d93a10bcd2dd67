/*
 * Cancel-button callback for the wait dialog: it sets the owner's busy flag, so the next
 * ShowDialogAction call dismisses instead of showing, and it records a click event tagged with the
 * dialog tag.
 */
package app.call6

import android.app.Dialog
import app.strings.StringTable

class CancelDialogHandler(private val owner: CallRechargeFragment, private val dialogTag: String) : Function1<Dialog, Unit> {
    override fun invoke(p1: Dialog) {
        owner.isBusy = true
        owner.trackClickEvent(StringTable.ReviewConfig.decodeString("jeoiczmhiscgeppcvixemrchmepsk"), StringTable.ReviewConfig.decodeString("gsrxmryi"), dialogTag)
    }
}
