package app.outcome

/** The phase a job goes to next. */
enum class RunPhase {
    /** Wait until the jobs this one depends on are done. */
    GoWaitForDependencies
}
