/*
 * Starts a banner request for the keys "all" and "voice" only, and only when the adapter has no
 * cached entry for that key. It picks a method string per key and builds a BannerApi through
 * GsonFactory. The wrapped flow is collected, with its data events going to BannerLoadCallback and
 * its error events to LoadTimeLogger. Both handlers measure elapsed time from the same start time.
 */
package app.banner2

import app.api3.BannerApi
import app.net5.GsonFactory
import app.strings.StringTable
import app.ui6.DialogHelper
import app.util.AppUtils
import app.utils.DB

class BannerLoader(
    private val host: TelsaRenFragment,
    private val key: String
) : () -> Unit {

    override fun invoke() {
        if (key == "all" || key == "voice") {
            val adapter = host.listAdapter
            // An entry stored as null still counts as present, so a key is requested at most once
            // per adapter.
            if (!adapter.bannersByKey.containsKey(key)) {
                // The time is captured before the request is built, so the logged duration
                // includes setup and network time.
                val startTime = System.currentTimeMillis()
                val wall = host.sharedViewModel
                val method = if (key == "all")
                    StringTable.ReviewConfig.decodeString("glexc{epp")
                else
                    StringTable.ReviewConfig.decodeString("zsmgicglexc{epp")
                val api = GsonFactory.getInstance(BannerApi::class.java, true, true)
                val flow = AppUtils.wrapFlow(api.fetchBanners(method))
                flow.collectInScope(androidx.lifecycle.Qu_2.u(wall), DB.DEFAULT)
                DialogHelper.dismissCallback(flow)
                flow.dataEvent.observe(null, BannerLoadCallback(host, key, startTime))
                flow.errorEvent.observe(null, LoadTimeLogger(startTime))
            }
        }
    }
}
