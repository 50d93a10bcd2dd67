package tracing

/** A monitor of the main looper's messages: told when each message starts and ends while enabled. */
interface TraceSection {
    fun isEnabled(): Boolean

    fun onMessageStart()

    /** The message that began at [startNanos] ended at [endNanos] (System.nanoTime). */
    fun onMessageEnd(startNanos: Long, endNanos: Long)
}
