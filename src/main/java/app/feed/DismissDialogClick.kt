/*
 * Click callback whose only effect is dismissing the given dialog.
 */
package app.feed

import app.ui5.FullBleedDialog

class DismissDialogClick(private val dialog: FullBleedDialog) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        dialog.dismiss()
    }
}
