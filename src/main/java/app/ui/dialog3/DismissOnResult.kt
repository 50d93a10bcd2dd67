package app.ui.dialog3

import android.view.View
import app.ui5.FullBleedDialog
import kotlin.jvm.internal.Ref

class DismissOnResult(private val onResult: ((Boolean) -> Unit)?, private val flag: Ref.BooleanRef, private val dialog: FullBleedDialog):
    (View) -> Unit {
    /**
     * Passes the flag's value at click time, then always dismisses, even with no callback.
     */
    override fun invoke(v: View) {
        onResult?.invoke(flag.element)
        dialog.dismiss()
    }
}
