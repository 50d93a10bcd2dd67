package app.outcome

/** The phase a job runs its action in, or goes to next. */
enum class RunPhase {
    /** A run of the action: the first, or one after a delay. */
    Start,

    /** Wait until the jobs this one depends on are done. */
    GoWaitForDependencies,

    /** The answer the action waited for did not come in time; the action runs again to end. */
    ResumeAsyncTimeOut
}
