/*
 * Coroutine producer that sends the registry's current value for callBack, then keeps a
 * CallBizInfo listener registered until the channel closes.
 */
package app.storage

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ObserverRegistration(
    private val registry: Logger3<Any>,
    private val callBack: Any
) : suspend (ProducerScope<Any>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any>) {
        val info = registry.currentValue(callBack)

        // Sent before registering, so it is the first element received.
        scope.send(info)

        val callRegister = CallBizInfo(scope, callBack)

        registry.listeners.add(callRegister)

        // Unregisters once the channel is closed.
        scope.awaitClose { registry.listeners.remove(callRegister) }
    }
}
