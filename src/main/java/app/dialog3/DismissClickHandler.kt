package app.dialog3

import app.ui5.FullBleedDialog
import android.view.View
import app.account.BuilderUtil.DialogShowAction

class DismissClickHandler(
    private val dialog: FullBleedDialog,
    private val callback: DialogShowAction?
) : (View) -> Unit {
    /**
     * Runs the callback before dismissing; a null callback only dismisses.
     */
    override fun invoke(view: View) {
        callback?.invoke()
        dialog.dismiss()
    }
}
