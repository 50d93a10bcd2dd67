/*
 * Shows a coin dialog when a PayOrderKey result's provider has isShowContent set, using the
 * provider's current score and content. The dialog's action is a ShowRetryAction for the same
 * result.
 */
package app.profile

import app.avatar2.PayOrderKey
import app.dialog3.DialogFactory as AppDialogs

class ResultDialogHandler(val owner: ProfileEditFragment) : (PayOrderKey) -> Unit {
    override fun invoke(result: PayOrderKey) {
        val config = result.provider
        if (config != null && config!!.isShowContent) {
            // A fragment without a context yields null here, and then no dialog appears.
            val context = owner.context
            if (context != null) {
                context.let {
                    val provider = result.provider!!
                    AppDialogs.createCoinDialog(
                        it,
                        provider.currentScore,
                        provider.showContent,
                        ShowRetryAction(result, owner)
                    ).show()
                }
            }
        }
    }
}
