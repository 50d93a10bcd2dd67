/*
 * Sends each integer status to the host's game view as a command with one parameter entry and no
 * reply callback.
 */
package app.engine

import app.strings.StringTable
import com.syradex.lib.game.model.bridge.JsParam

class ProgressSender(private val owner: WebGameHost) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        owner.gameView.sendCommand(
            JsParam(
                StringTable.decode("rix{svoWxexywGlerki"),
                mapOf(StringTable.decode("wxexyw") to p1)
            ),
            null
        )
    }
}
