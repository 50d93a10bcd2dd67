package app.outcome

/**
 * The outcome of a job step: the [phase] it goes to next (null when it is finished), its [value],
 * and the delay in milliseconds before it runs again (-1 for none).
 */
class ResultValue<T>(
    override val phase: RunPhase?,
    override val value: T?,
    override val delayMillis: Long,
) : JobResult<T> {
    companion object {
        /** The step is finished, with no value. */
        @JvmStatic
        fun finished(): ResultValue<Any?> = ResultValue(null, null, -1L)

        /** The step is finished with [value]. */
        @JvmStatic
        fun <T> of(value: T?): ResultValue<T> = ResultValue(null, value, -1L)

        /** The step runs again after [delayMillis]. */
        @JvmStatic
        fun delayed(delayMillis: Long): ResultValue<Any?> = ResultValue(null, null, delayMillis)

        /**
         * The step waits up to [timeoutMillis] for the answer its action asked for (the job's
         * resumeWith); without one it runs again in phase ResumeAsyncTimeOut.
         */
        @JvmStatic
        fun <T> pending(timeoutMillis: Long): ResultValue<T> = ResultValue(RunPhase.ResumeAsyncTimeOut, null, timeoutMillis)
    }
}
