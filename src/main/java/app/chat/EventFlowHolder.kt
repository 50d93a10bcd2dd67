package app.chat

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class EventFlowHolder : EventHandler {
    /**
     * No replay and a 16-slot buffer that drops the oldest event when full, so emitting never
     * suspends.
     */
    val sharedFlow = MutableSharedFlow<StateMarker>(replay = 0, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override suspend fun handle(event: StateMarker) {
        sharedFlow.emit(event)
    }

    override fun flow(): MutableSharedFlow<StateMarker> = sharedFlow

    /**
     * With DROP_OLDEST, tryEmit does not fail for lack of space.
     */
    override fun accepts(event: StateMarker): Boolean {
        return sharedFlow.tryEmit(event)
    }
}
