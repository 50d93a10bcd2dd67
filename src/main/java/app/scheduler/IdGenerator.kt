package app.scheduler

/** The monitor and last value of the strictly increasing sequence numbers. */
object IdGenerator {
    @JvmField
    val lock = Any()

    @JvmField
    var lastTimestamp: Long = 0L
}
