/*
 * Failure callback that dismisses the tab fragment's dialog, if present, ignoring the failure
 * details.
 */
package app.room.ui

import app.result.FailureInfo

class DismissDialogAction2(private val viewModel: RoomTabFragment) : (FailureInfo) -> Unit {
    override fun invoke(failureInfo: FailureInfo) {
        viewModel.dialog?.dismiss()
    }
}
