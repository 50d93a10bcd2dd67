/*
 * Click handler for a trader row that starts UserApi.canContactTrader for the row's trader and
 * routes the answer to PurchaseCheckCallback. The position comes from mainLayout's tag, and the
 * request is wrapped by AppUtils.wrapFlow. The callback is attached to its dataEvent before
 * collection is started in the activity's lifecycleScope.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import app.api3.UserApi
import app.binding2.BaseLayoutBinding2
import app.event2.BaseResourceModel
import androidx.lifecycle.lifecycleScope
import app.net5.GsonFactory
import app.util.AppUtils

class TraderClickHandler(
    private val view: BaseLayoutBinding2,
    private val owner: TraderListAdapter
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        val traderListAdapter = owner
        val position = view.mainLayout.tag as Int
        traderListAdapter.traders.run position@{
            // A tag at or beyond the list size returns from invoke without making any request.
            if (size <= position) {
                return
            }
            val traderInfo = traderListAdapter.traders[position]

            val checkModel = AppUtils.wrapFlow(
                GsonFactory.getInstance(UserApi::class.java, true, true)
                    .canContactTrader(traderInfo.uid)
            )

            val observer = PurchaseCheckCallback(
                traderListAdapter,
                traderInfo
            )
            checkModel.dataEvent.observe(null, observer)

            // owner.context must be a FragmentActivity, or the cast below throws after the
            // observer is already attached.
            BaseResourceModel.collectWith(
                checkModel,
                (this@TraderClickHandler
                    .owner
                    .context as FragmentActivity)
                    .lifecycleScope
            )
        }
    }
}
