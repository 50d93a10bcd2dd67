package app.ui.dialog3

/**
 * A no-op callback: invoking it does nothing and returns Unit.
 */
object Animation2: () -> Unit{
    override fun invoke() = Unit
}
