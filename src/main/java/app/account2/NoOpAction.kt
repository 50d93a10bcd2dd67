/*
 * Supplies a zero-argument callback with no effect, for callers that require one.
 */
package app.account2

/**
 * Does nothing.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
