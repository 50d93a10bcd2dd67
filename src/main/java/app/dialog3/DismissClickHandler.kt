/*
 * Click handler that runs the optional callback first, then dismisses the dialog whether or not a
 * callback exists.
 */
package app.dialog3

import app.ui5.FullBleedDialog
import android.view.View

class DismissClickHandler(
    private val dialog: FullBleedDialog,
    private val callback: (() -> Unit)?
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback?.invoke()
        dialog.dismiss()
    }
}
