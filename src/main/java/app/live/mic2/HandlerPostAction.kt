/*
 * Posts a StringDecoder, built from the stored manager and value, to the manager's main handler.
 */
package app.live.mic2

import app.engine.StringDecoder

class HandlerPostAction(private val target: MicGameWonTipsManager, private val value: Int) :
    () -> Unit {
    override fun invoke() {
        target.mainHandler.post(StringDecoder(target, value))
    }
}
