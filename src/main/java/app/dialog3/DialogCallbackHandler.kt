/*
 * Ignores its Boolean and calls onCancel with the held dialog; a null callback makes it do
 * nothing.
 */
package app.dialog3

import android.app.Dialog
import app.dialog3.ConfirmAction as DialogActions

class DialogCallbackHandler(
    private val callback: DialogActions?,
    private val dialog: Dialog
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback?.onCancel(dialog)
    }
}
