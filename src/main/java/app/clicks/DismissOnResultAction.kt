/*
 * Dismisses a StatusDialog whenever errorReporter emits, whatever the Boolean value; StatusDialog
 * registers it in onViewReady.
 */
package app.clicks

internal class DismissOnResultAction(
    private val dialog: StatusDialog
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        dialog.dismiss()
    }
}
