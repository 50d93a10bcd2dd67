package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A stream of events over a shared flow that replays the last [replay] events to a new collector;
 * emit suspends while a collector is behind.
 */
open class EventFlow<Event>(replay: Int) : Flow<Event> {
    @JvmField
    val events = MutableSharedFlow<Event>(replay)

    suspend fun emit(event: Event) = events.emit(event)

    override suspend fun collect(collector: FlowCollector<Event>) {
        collectInternal(this, collector)
    }

    companion object {
        /** The scope that emits for callers that cannot suspend (PrivateRoomViewModel.emitEvent). */
        @JvmField
        val logger: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /** Hands every event of the flow to the collector (never returns: the flow does not end). */
        @JvmStatic
        suspend fun <Event> collectInternal(flow: EventFlow<Event>, collector: FlowCollector<Event>) {
            flow.events.collect(collector)
        }
    }
}
