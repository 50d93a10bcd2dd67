/*
 * Reports onCancel on dismiss only when no button listener has set the shared pressed flag, so a
 * button press is not also counted as a cancel.
 */
package app.dialog7

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class DismissListener(
    private val pressed: Ref.BooleanRef,
    private val callback: ResultCallback
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (!pressed.element) {
            callback.onCancel()
        }
    }
}
