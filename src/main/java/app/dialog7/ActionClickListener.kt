/*
 * Handles one dialog button. It sets the shared pressed flag before reporting a fixed result and
 * dismissing, so DismissListener does not also report a cancel.
 */
package app.dialog7

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class ActionClickListener(
    private val pressed: Ref.BooleanRef,
    private val callback: ResultCallback,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        pressed.element = true
        callback.onResult(decodeText("expew"))
        dialog.dismiss()
    }
}
