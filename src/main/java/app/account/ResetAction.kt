package app.account

import app.account.view.AccountOptionsActivity as AccountSettingsActivity
import app.block.AppResetHelper

class ResetAction(private val host: AccountSettingsActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Reading the lateinit view model fails early if it is not initialised yet.
        host.viewModel
        // Unlike the account switch, the returned request is not kept on the host.
        AppResetHelper.launchRequest(decodeShifted("wixxmrk"))
    }
}
