/*
 * Dismisses the host's liveEndDialog, and does nothing when it is null.
 */
package app.live.ui4

class DismissDialogAction(private val host: LiveEndController) : (Unit) -> Unit {
    override fun invoke(unused: Unit) {
        host.liveEndDialog?.dismiss()
    }
}
