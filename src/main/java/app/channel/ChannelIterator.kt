package app.channel

/** Reads a [Channel]: hasNext suspends until an element arrives or the channel is closed. */
interface ChannelIterator {
    suspend fun hasNext(): Boolean

    fun next(): Any?
}
