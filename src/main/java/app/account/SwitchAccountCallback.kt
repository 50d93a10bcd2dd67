package app.account

import app.account.view.AccountSwitchActivity
import app.block.AppResetHelper

/**
 * Dialog confirm action storing the launched request in host.loadAccountJob; the Boolean is ignored.
 */
class SwitchAccountCallback(private val host: AccountSwitchActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        host.loadAccountJob = AppResetHelper.launchRequest(decodeShifted("w{mxgl eggsyrx"))
    }
}
