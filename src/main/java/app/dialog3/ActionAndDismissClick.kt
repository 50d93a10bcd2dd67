/*
 * Click handler that runs the stored action first and then dismisses the given dialog, whatever
 * view was clicked.
 */
package app.dialog3

import app.ui5.FullBleedDialog
import android.view.View

class ActionAndDismissClick(
    private val dialog: FullBleedDialog,
    private val action: Function0<Unit>
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        action.invoke()
        dialog.dismiss()
    }
}
