/*
 * Failure callback for a RoomTaskFragment load that logs the error under the fragment's tag,
 * dismisses its dialog if one exists and makes the divider visible.
 */
package app.room.ui

import logging.Logger
import app.fragment.AppUtils
import app.result.FailureInfo

class RetryHandler(private val owner: RoomTaskFragment) : (FailureInfo) -> Unit {
    override fun invoke(error: FailureInfo) {
        Logger.error(RoomTaskFragment.TAG, decodeKey("kixJerwGpyfYwivXewow jempih0") + error)
        owner.dialog?.dismiss()
        AppUtils.setVisible(owner.binding.divider, true)
    }
}
