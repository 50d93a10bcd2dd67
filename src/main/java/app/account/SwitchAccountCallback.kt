package app.account

import app.account.view.AccountSwitchActivity
import app.block.AppResetHelper

/**
 * Dialog confirm action storing the launched request in host.pendingJob; the Boolean is ignored.
 */
class SwitchAccountCallback(private val host: AccountSwitchActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        host.pendingJob = AppResetHelper.launchRequest(decodeShifted("w{mxgl eggsyrx"))
    }
}
