package app.outcome

/**
 * The outcome of a job step: the [phase] it goes to next (null when it is finished), its [value],
 * and the delay in milliseconds before it runs again (-1 for none).
 */
class ResultValue<T>(
    @JvmField val phase: RunPhase?,
    @JvmField val value: T?,
    @JvmField val delayMillis: Long,
) {
    companion object {
        /** The step is finished, with no value. */
        @JvmStatic
        fun finished(): ResultValue<Any?> = ResultValue(null, null, -1L)

        /** The step runs again after [delayMillis]. */
        @JvmStatic
        fun delayed(delayMillis: Long): ResultValue<Any?> = ResultValue(null, null, delayMillis)
    }
}
