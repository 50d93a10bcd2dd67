/*
 * Deferred action that shows the order's pay token as a message on the fragment.
 */
package app.dialog3

import app.avatar2.PayOrderKey

class ShowItemMessageAction(
    private val dialog: SummonDialogFragment,
    private val item: PayOrderKey
) : Function0<Unit> {
    override fun invoke() {
        // payToken is read when the action runs, not when it is built.
        val str = item.payToken
        dialog.showMessage(str)
    }
}
