package app.channel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel as CoroutineChannel

object ChannelFactory {
    /**
     * A channel of [capacity]; bit 1 of [defaults] leaves the overflow policy at SUSPEND and bit 2
     * drops the undelivered-element callback, as the default arguments would.
     */
    @JvmStatic
    fun create(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((Any?) -> Unit)?, defaults: Int): Channel<Any?> {
        val overflow = if (defaults and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
        val undelivered = if (defaults and 4 != 0) null else onUndeliveredElement
        return Channel(CoroutineChannel(capacity, overflow, undelivered))
    }
}
