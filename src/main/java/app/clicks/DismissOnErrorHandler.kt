/*
 * Error callback that ignores the Throwable and only dismisses the given dialog.
 */
package app.clicks

import app.ui5.FullBleedDialog

class DismissOnErrorHandler(
    private val dialog: FullBleedDialog
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        dialog.dismiss()
    }
}
