/*
 * Failure callback that dismisses the fragment's dialog, if there is one, and ignores the failure.
 */
package app.room.ui

import app.result.FailureInfo

class DismissOnEventAction(private val host: RoomTabFragment) : (FailureInfo) -> Unit {
    override fun invoke(_p: FailureInfo) {
        host.dialogInstance?.dismiss()
    }
}
