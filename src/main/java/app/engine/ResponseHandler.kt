/*
 * Code 200 marks the host paused, reports success and updates offline resources for the resource
 * key and start time; any other code goes to onFailure with its message.
 */
package app.engine

import app.game.callback.ResultListener
import app.game3.GameCallback
import app.resource.OfflineResources

class ResponseHandler(private val owner: WebGameHost, listener: GameCallback?) : (Int, String) -> Unit {
    private val listener: ResultListener? = listener

    override fun invoke(p1: Int, p2: String) {
        val listener = listener
        if (p1 == 200) {
            owner.paused = true
            listener?.onSuccess()
            OfflineResources.updateListener(owner.config.resource.key, owner.startTimeMillis.toString(), false, true)
        } else {
            listener?.onFailure(p1, p2)
        }
    }
}
