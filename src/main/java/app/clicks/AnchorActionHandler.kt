/*
 * Click callback that closes the dialog's inner dialog, reports the anchor uid with code 1, then
 * dismisses the profile dialog.
 */
package app.clicks

import app.flags2.Reporter

class AnchorActionHandler(val dialog: AnchorProfileDialog) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        dialog.dialogInstance?.dismiss()
        val reportTarget = decodeShifted("jmvwx")
        Reporter.reportSimple(reportTarget, 1, dialog.anchorInfo?.anchorUid)
        dialog.dismiss()
    }
}
