/*
 * A view click handler that runs the given action on its dialog and then dismisses that dialog,
 * but only when dismissAfter is true.
 */
package app.live.ui3

import android.app.Dialog
import android.view.View
import app.ui5.FullBleedDialog

internal class DialogActionListener(
    private val action: (Dialog) -> Unit,
    private val dialog: FullBleedDialog,
    private val dismissAfter: Boolean,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        action(dialog)
        if (dismissAfter) {
            dialog.dismiss()
        }
    }
}
