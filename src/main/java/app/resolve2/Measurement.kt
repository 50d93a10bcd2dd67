package app.resolve2

/** One probed host and its latency in nanoseconds; -1 when it could not be reached. */
data class Measurement(val host: String, val latencyNanos: Long)
