/*
 * Shows a coin dialog for a pay order result only when its provider exists and has isShowContent
 * set, passing a RefreshAction that opens the avatar picker.
 */
package app.account

import app.account.view.ProfileEditActivity
import app.avatar2.PayOrderKey
import app.dialog3.DialogFactory

class ReportDialogShower(private val host: ProfileEditActivity) : (PayOrderKey) -> Unit {
    override fun invoke(ar: PayOrderKey) {
        val provider = ar.provider
        if (provider != null && provider.isShowContent) {
            DialogFactory.createCoinDialog(host, provider.currentScore, provider.showContent, RefreshAction(host)).show()
        }
    }
}
