package callback

/**
 * A close callback that runs the one it replaces first (when there was one), then its own: how a
 * dialog's onClosed is extended without dropping the earlier listener.
 */
class ChainedCallback(
    private val previous: (() -> Unit)?,
    private val next: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        previous?.invoke()
        next()
    }
}
