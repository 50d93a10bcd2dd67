/*
 * Confirm click handler that marks the dialog confirmed, reports a result, then dismisses it.
 */
package app.dialog3

import app.ui5.FullBleedDialog
import android.view.View
import kotlin.jvm.internal.Ref

class ConfirmClickListener3(
    private val confirmed: Ref.BooleanRef,
    private val callback: DialogResultCallback,
    private val dialog: FullBleedDialog,
    private val flag: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // This must be set before dismiss so that a dismiss listener sharing this Ref sees true
        // and skips its cancel path.
        this.confirmed.element = true
        // A true flag reports 1 and a false flag reports 0.
        this.callback.onResult(this.dialog, if (this.flag) 1 else 0)
        this.dialog.dismiss()
    }
}
