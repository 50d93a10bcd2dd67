/*
 * Sets the fragment's doneAction to remove the item named by the result's pay token, when one is
 * present. It then always shows the confirm dialog.
 */
package app.profile

import app.avatar2.PayOrderKey

class ShowRetryAction(val result: PayOrderKey, val owner: ProfileEditFragment) : () -> Unit {
    override fun invoke() {
        val token = result.payToken
        if (token != null) {
            owner.doneAction = RemoveItemAction(owner, token)
        }
        owner.showConfirmDialog()
    }
}
