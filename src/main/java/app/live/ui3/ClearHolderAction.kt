/*
 * Clears the handler's held value whenever this action is invoked.
 */
package app.live.ui3

internal class ClearHolderAction(
    private val handler: ClickHandler,
) : () -> Unit {
    override fun invoke() {
        handler.holder = null
    }
}
