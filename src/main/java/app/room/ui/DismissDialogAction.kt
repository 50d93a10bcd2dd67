/*
 * Dismisses the held bottom list dialog each time it is invoked.
 */
package app.room.ui

import app.ui.dialog3.BottomListDialogFragment

class DismissDialogAction(private val dialog: BottomListDialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
