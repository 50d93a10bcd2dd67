/*
 * Closes the host game room whenever it is invoked, whatever result it receives, including null.
 */
package app.room

import app.experience.GameRoomActivity
import app.result.FailureInfo as ActionResult

class FinishAction(
    private val host: GameRoomActivity,
) : Function1<ActionResult?, Unit> {

    override fun invoke(result: ActionResult?) {
        host.finish()
    }
}
