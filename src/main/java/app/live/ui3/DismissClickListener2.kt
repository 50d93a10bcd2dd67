package app.live.ui3

import android.view.View
import app.ui5.FullBleedDialog

/**
 * Click listener that dismisses the given dialog.
 */
class DismissClickListener2(private val dialog: FullBleedDialog) : (View) -> Unit {
    /**
     * The clicked view is ignored, so any click closes the dialog.
     */
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
