/*
 * Connects a callback to a suspended coroutine by resuming its continuation with the received
 * callback entity.
 */
package app.engine

import com.syradex.lib.game.model.bridge.CallBackEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeCallback(private val continuation: Continuation<CallBackEntity>) : (CallBackEntity) -> Unit {
    override fun invoke(p1: CallBackEntity) {
        continuation.resume(p1)
    }
}
