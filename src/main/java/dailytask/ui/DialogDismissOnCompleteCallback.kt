/*
 * Failure handler for live-room task starts: it dismisses the loading dialog and ignores the
 * failure details.
 */
package dailytask.ui

import app.result.FailureInfo

class DialogDismissOnCompleteCallback(private val fragment: DailyTaskFragment) : (FailureInfo) -> Unit {
    override fun invoke(failureInfo: FailureInfo) {
        fragment.loadingDialog?.dismiss()
    }
}
