/*
 * Dismisses the FullBleedDialog it was built with whenever the clicked view is passed in.
 */
package app.dialog3

import android.view.View
import app.ui5.FullBleedDialog

internal class DismissClickLambda(
    private val dialog: FullBleedDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
