package app.evnotor

/**
 * Turns a no-argument click into a CloseAction sent to the callback.
 */
class CloseActionCallback(
    private val callback: (AuditAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(AuditAction.CloseAction)
    }
}
