/*
 * Pops and dismisses the holder's top dialog when one is stacked.
 */
package app.live.gift

class PopupDismisser(val manager: GiftShareHolder) : () -> Unit {
    override fun invoke() {
        if (!manager.dialogStack.empty()) {
            manager.dialogStack.pop().dismiss()
        }
    }
}
