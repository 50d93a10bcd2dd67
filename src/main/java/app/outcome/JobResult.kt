package app.outcome

/**
 * What one run of a job's action gives: the [phase] the job goes to next (null when the action
 * is done, or is to run again after [delayMillis]), its [value], and the delay in milliseconds
 * (-1 for none).
 */
interface JobResult<T> {
    val phase: RunPhase?
    val value: T?
    val delayMillis: Long
}
