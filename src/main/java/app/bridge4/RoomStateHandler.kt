/*
 * Runs as a callback on bridge results: an idle result makes the room check its request again, and
 * every other result is ignored.
 */
package app.bridge4

import app.viewmodel2.BridgeResult

class RoomStateHandler(val room: SocialGameRoom) : (BridgeResult) -> Unit {
    override fun invoke(p: BridgeResult) {
        if (p == BridgeResult.BridgeResultIdle) {
            room.checkRequestNowInternal()
        } else if (p is BridgeResult.BridgeResultMap) {
        }
    }
}
