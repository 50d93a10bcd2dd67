package app.chat7

/**
 * An action that does nothing, usable wherever a () -> Unit is required.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
