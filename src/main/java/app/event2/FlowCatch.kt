package app.event2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * kotlinx's Flow.catch under the name the Java callers use (`catch` is a Java keyword, so Java
 * source cannot name FlowKt.catch). The handler is the compiled form of a
 * `suspend FlowCollector<T>.(Throwable) -> Unit` lambda: a three-argument function taking the
 * collector, the error and the continuation.
 */
object FlowCatch {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> catch_(flow: Flow<T>, action: Function3<*, *, *, *>): Flow<T> =
        flow.catch(action as suspend FlowCollector<T>.(Throwable) -> Unit)
}
