package app.dialog3

import android.view.View
import app.ui5.DialogBase

class ActionAndDismissClick(
    private val dialog: DialogBase.FullBleedDialog,
    private val action: Function0<Unit>
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The action runs before dismiss. If it throws, the dialog stays open.
        action.invoke()
        dialog.dismiss()
    }
}
