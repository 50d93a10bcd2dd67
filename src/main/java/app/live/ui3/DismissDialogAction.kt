/*
 * A click callback that dismisses the given full-bleed dialog, whichever view was clicked.
 */
package app.live.ui3

import android.view.View
import app.ui5.FullBleedDialog

class DismissDialogAction(
    private val dialog: FullBleedDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
