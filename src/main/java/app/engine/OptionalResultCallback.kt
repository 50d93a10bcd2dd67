/*
 * Forwards each callback entity to a nullable handler, and does nothing while that handler is
 * null.
 */
package app.engine

import com.syradex.lib.game.model.bridge.CallBackEntity

class OptionalResultCallback : (CallBackEntity) -> Unit {
    private val callback: ((CallBackEntity) -> Unit)? = null
    override fun invoke(p1: CallBackEntity) {
        callback?.invoke(p1)
    }
}
