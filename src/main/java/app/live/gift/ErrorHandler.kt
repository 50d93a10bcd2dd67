/*
 * Error callback for RechargeRewardPanel: when the owner has not paid, it sends a pay statistic
 * and relaunches FetchTask in the owner's lifecycle scope.
 */
package app.live.gift

import utils.Coroutines.getLifecycleScope
import app.strings.StringTable
import kotlinx.coroutines.launch

class ErrorHandler(val owner: RechargeRewardPanel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        if (!owner.paid) {
            owner.sendPayStat(StringTable.ReviewConfig.decodeString("viglevkicvi{evhcte}"), StringTable.ReviewConfig.decodeString("irhXsPmqmx"))
            getLifecycleScope(owner.lifecycleOwner).launch(block = FetchTask(owner, null))
        }
    }
}
