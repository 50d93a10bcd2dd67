package app.channel

import kotlinx.coroutines.channels.Channel as CoroutineChannel
import kotlinx.coroutines.channels.ChannelIterator as CoroutineChannelIterator
import tabflow.TabSelectionSink

/**
 * A coroutine channel as the home tabs use it: senders hand elements on without suspending
 * ([send], as a TabSelectionSink), a coroutine reads them through [ChannelIteratorImpl].
 */
class Channel<E>(private val channel: CoroutineChannel<E>) : TabSelectionSink {

    @Suppress("UNCHECKED_CAST")
    override fun send(element: Pair<Int, Any>) {
        channel.trySend(element as E)
    }

    inner class ChannelIteratorImpl : ChannelIterator {
        private val iterator: CoroutineChannelIterator<E> = channel.iterator()

        override suspend fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): Any? = iterator.next()
    }
}
