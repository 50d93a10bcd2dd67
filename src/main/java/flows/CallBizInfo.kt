package flows

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object CallBizInfo {
    /**
     * A new shared flow with [extraBufferCapacity] buffered values beyond the collectors and
     * [onBufferOverflow] for a full buffer. Bit 1 of [defaults] leaves the capacity at 0, bit 2
     * the overflow at SUSPEND; [reserved] is not read.
     */
    @JvmStatic
    fun createSharedFlow(extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, reserved: Any?, defaults: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(
            extraBufferCapacity = if (defaults and 1 != 0) 0 else extraBufferCapacity,
            onBufferOverflow = if (defaults and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        )
}
