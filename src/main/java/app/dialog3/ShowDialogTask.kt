/*
 * Task that arms the fragment's onAction when the order has a pay token, then shows the dialog.
 */
package app.dialog3

import app.avatar2.PayOrderKey

class ShowDialogTask(
    private val dialog: SummonDialogFragment,
    private val item: PayOrderKey
) : Function0<Unit> {
    override fun invoke() {
        val token = item.payToken
        // If payToken is null, onAction is not replaced and keeps its earlier value.
        if (token != null) {
            dialog.onAction = ShowItemMessageAction(dialog, item)
        }
        SummonDialogFragment.currentTimeMillis
        dialog.showDialog()
    }
}
