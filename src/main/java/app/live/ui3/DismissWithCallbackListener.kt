package app.live.ui3

import android.view.View
import app.ui5.FullBleedDialog

/**
 * Click listener that runs the optional callback, then dismisses the given dialog.
 */
class DismissWithCallbackListener(
    private val dialog: FullBleedDialog,
    private val onConfirm: (() -> Unit)?
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The callback runs before dismissal, while the dialog is still showing. A null callback
        // only dismisses.
        onConfirm?.invoke()
        dialog.dismiss()
    }
}
