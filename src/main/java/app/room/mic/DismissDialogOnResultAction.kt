/*
 * Failure callback that dismisses the fragment's dialog, if one exists, ignoring the failure
 * details.
 */
package app.room.mic

import app.result.FailureInfo

class DismissDialogOnResultAction(private val viewModel: RoomMicFragment) : (FailureInfo) -> Unit {
    override fun invoke(failureInfo: FailureInfo) {
        viewModel.dialog?.dismiss()
    }
}
