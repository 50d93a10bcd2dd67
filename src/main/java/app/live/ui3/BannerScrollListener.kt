/*
 * Reports a banner impression each time a banner becomes fully visible in the horizontal list of
 * CmsBannerDialogFragment, and logs it. On every scroll callback it walks the fully visible
 * position range and checks and sets the fragment's reportedBanners map, so a position is reported
 * only once per stay in view. It then flips every position that left the range back to false, so
 * that position reports again when it returns.
 */
package app.live.ui3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.trackEvent
import logging.Logger
import app.strings.decodeString

/**
 * CMS banner滑动曝光上报
 * 日志打印
 */
class BannerScrollListener(private val owner: CmsBannerDialogFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int, dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        val dialog = owner
        // Only completely visible items count, so a partly shown banner at either edge is neither
        // reported nor kept as visible.
        var firstVisibleItemPosition = (dialog.layoutManager.value as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemPosition = (dialog.layoutManager.value as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        val visibleItems: MutableSet<Int> = mutableSetOf()
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition != RecyclerView.NO_POSITION) {
            val reportedMap = dialog.reportedBanners
            while (firstVisibleItemPosition <= lastVisibleItemPosition) {
                visibleItems.add(firstVisibleItemPosition)
                //每次进入可见区域只上报1次
                if (reportedMap[firstVisibleItemPosition] != true) {
                    // The flag is set before the banner lookup, so a position with no entry in
                    // banners is still marked as reported.
                    reportedMap[firstVisibleItemPosition] = true
                    //上报打印 bannerId当前展示banner的ID
                    val bannerData = dialog.banners.getOrNull(firstVisibleItemPosition)
                    if (bannerData != null) {
                        Logger.d(decodeString("Gqw[ifZmi{[mxlFerrivHmepsk"), decodeString("srMxiqJypp}Zmwmfpi tswmxmsr>") +
                                "$firstVisibleItemPosition" + decodeString("  mh>") + bannerData.bannerId)
                        analytics.trackEvent(
                            decodeString("wls{"),
                            decodeString("pmzicvssq"),
                            decodeString(""),
                            decodeString(""),
                            bannerData.bannerId.toString()
                        )
                    }

                }
                firstVisibleItemPosition++
            }
            // 不可见的索引重置为未上报
            for (key in reportedMap.keys.toList()) {
                // Example: if 1 and 2 were reported and now 2..4 are visible, 1 is reset to false,
                // while 2 stays true and is not reported again.
                if (key !in visibleItems) {
                    reportedMap[key] = false
                }
            }
        }
    }
}
