/*
 * Reloads the host's user items when a failure carries business code 4001. Any other failure is
 * ignored.
 */
package app.coupon2

import app.result.FailureInfo

class ErrorCodeHandler(private val host: BagItemsFragment) : Function1<FailureInfo, Unit> {
    override fun invoke(p1: FailureInfo) {
        val flag = p1.business == "4001"
        if (flag) {
            host.loadUserItems()
        }
    }
}
