/*
 * Decides what a back-press in the game room does, based on the host's current game controller.
 */
package app.room

import androidx.activity.OnBackPressedCallback as CloseRequest
import app.experience.GameRoomActivity

class CloseHandler(
    private val host: GameRoomActivity,
) : Function1<CloseRequest, Unit> {

    override fun invoke(request: CloseRequest) {
        val controller = host.gameController
        // A missing controller counts as not busy, so the room closes. A busy controller blocks
        // closing unless its purchase type is 2, in which case the controller's own activity is
        // finished.
        if (controller != null && controller.isBusy) {
            if (controller.purchaseType == 2) {
                controller.activity.finish()
            }
        } else {
            host.finish()
        }
    }
}
