/*
 * Reports an event through the owning grid dialog, but only while that dialog's loaded flag is
 * still false.
 */
package app.dialog6

import app.strings.ReviewConfig

class PendingFetchAction(val owner: GridDialogFragment) : Dispatching<Unit> {
    override fun invoke() {
        if (owner.loaded) return
        owner.reportEvent(
            ReviewConfig.decodeString("gpswi"),
            ReviewConfig.decodeString(""),
        )
    }
}
