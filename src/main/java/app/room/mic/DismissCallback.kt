/*
 * Closes the fragment's loading dialog whenever a request reports failure.
 */
package app.room.mic

import app.result.FailureInfo

class DismissCallback(private val fragment: RoomMicFragment) : (FailureInfo) -> Unit {
    override fun invoke(it: FailureInfo) {
        fragment.dialog?.dismiss()
    }
}
