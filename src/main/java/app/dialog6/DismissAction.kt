/*
 * A click listener that dismisses the RoomDialogFragment it was built with.
 */
package app.dialog6

import android.view.View

class DismissAction(private val dialog: RoomDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
