/*
 * Handles a finished banner fetch. It caches the list in the host's adapter under its key, then
 * binds it at once if the fragment is user-visible and a banner helper exists. Otherwise it
 * records the key for later binding. Finally it logs the elapsed time and an outcome label.
 */
package app.banner2

import app.strings.StringTable
import analytics.trackWithEmptyExtra
import com.syradex.lite.vibe.app.lib_commons.model.CmsBannerInfo

class BannerLoadCallback(
    private val host: TelsaRenFragment,
    private val key: String,
    private val startTime: Long
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val banners = result as List<CmsBannerInfo>?
        val adapter = host.listAdapter
        val bindNow = host.userVisible
        // A null result is still stored, so BannerLoader's containsKey check treats this key as
        // loaded and does not fetch it again.
        adapter.bannersByKey[key] = banners
        val helper = adapter.bannerHelper
        if (bindNow && helper != null) {
            helper.bindBanners(banners)
        } else {
            adapter.bannerKey = key
        }
        val elapsed = (System.currentTimeMillis() - startTime).toString()
        // Only a non-null empty list gets the first label; null and non-empty lists share the
        // second.
        val outcome = if (banners != null && banners.isEmpty()) {
            StringTable.ReviewConfig.decodeString("jemp>rs hexe")
        } else {
            StringTable.ReviewConfig.decodeString("wyggiww")
        }
        trackWithEmptyExtra(
            StringTable.ReviewConfig.decodeString("pseh"),
            StringTable.ReviewConfig.decodeString("glexc{epp"),
            elapsed,
            outcome
        )
    }
}
