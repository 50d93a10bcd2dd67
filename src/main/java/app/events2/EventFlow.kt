/*
 * Presents a MutableSharedFlow as a read-only SharedFlow, forwarding collection and the replay
 * cache to it, while code in the same module emits through the internal sharedFlow field.
 */
package app.events2

import app.utils.createLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class EventFlow<Event>(
    replay: Int
) : SharedFlow<Event> {
    companion object {
        val logger = createLogger()
    }

    /**
     * The extra buffer slot lets one value beyond the replay buffer be accepted without suspending
     * the emitter.
     */
    @JvmField
    internal val sharedFlow: MutableSharedFlow<Event> = MutableSharedFlow(
        replay = replay,
        extraBufferCapacity = 1,
    )

    override suspend fun collect(
        collector: FlowCollector<Event>
    ): Nothing = sharedFlow.collect(collector = collector)

    override val replayCache: List<Event>
        get() = sharedFlow.replayCache
}
