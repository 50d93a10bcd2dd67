/*
 * Clears the holder's visible flag on any failure; the failure details are ignored.
 */
package app.live.gift

import app.result.FailureInfo

class ResetFlagCallback(private val host: RoomViewModelHolder) : (FailureInfo) -> Unit {
    override fun invoke(info: FailureInfo) {
        host.visible = false
    }
}
