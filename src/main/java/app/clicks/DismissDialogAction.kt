/*
 * Click callback that dismisses a StatusDialog's inner dialogInstance and ignores the failure
 * details.
 */
package app.clicks

import app.result.FailureInfo

internal class DismissDialogAction(
    private val dialog: StatusDialog
) : (FailureInfo) -> Unit {
    override fun invoke(p1: FailureInfo) {
        dialog.dialogInstance?.dismiss()
    }
}
