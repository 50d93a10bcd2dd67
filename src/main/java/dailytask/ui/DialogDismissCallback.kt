/*
 * Failure handler for reward claims: it ignores the failure details and only dismisses the loading
 * dialog.
 */
package dailytask.ui

import app.result.FailureInfo

class DialogDismissCallback(private val fragment: DailyTaskFragment) : (FailureInfo) -> Unit {
    override fun invoke(failureInfo: FailureInfo) {
        fragment.loadingDialog?.dismiss()
    }
}
