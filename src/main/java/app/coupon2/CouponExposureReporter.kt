/*
 * Reports an analytics exposure event for coupons that scroll into view, at most once per coupon
 * id. Each call gets a start position and a last position. invoke slices the fragment adapter's
 * items to that range. For every coupon whose id is not yet in the view model's selectedIds, it
 * sends one event carrying the id and then records the id. Because that set lives on the shared
 * view model, repeated scroll callbacks over the same rows add no events.
 */
package app.coupon2

import analytics.AnalyticsTracker
import android.view.View
import app.bag2.CouponViewModel
import app.strings.StringTable.ReviewConfig
import app.di.EventReporter
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo

class CouponExposureReporter(private val owner: CouponListFragment) : (Int, Int, View) -> Unit {
    override fun invoke(pos: Int, count: Int, view: View) {
        if (pos >= 0) {
            val viewModel: CouponViewModel = owner.viewModel
            // count is used as an inclusive last index: pos 2 and count 4 give end 5, so subList
            // covers items 2, 3 and 4.
            val end = count + 1
            val coupons = owner.adapter.items as? List<CouponInfo> ?: return

            // Nothing is reported when the list is empty, the range is inverted, or end runs past
            // the list, for example count 9 on a list of 5 items.
            if (coupons.isNotEmpty() && pos < end && end <= coupons.size) {
                // An exception stops the loop at that item and is swallowed, so the scroll
                // callback never throws.
                runCatching {
                    val actualEnd = if (end > coupons.size) coupons.size else end
                    val subList = coupons.subList(pos, actualEnd)

                    for (item in subList) {
                        val shown = viewModel.selectedIds
                        if (!shown.contains(item.couponId)) {
                            val eventName = String(decodeChars("wls{"))
                            val param = item.couponId
                            val analytics = AnalyticsTracker(ReviewConfig.decodeString("yrywihcgsytsr"))
                            analytics.putParam(ReviewConfig.decodeString("izirxcegxmsr"), eventName)
                            analytics.putParam(ReviewConfig.decodeString("gsytsrcmh"), param)
                            EventReporter.Sender.report(analytics, false, 3)
                            shown.add(item.couponId)
                        }
                    }
                }
            }
        }
    }
}

// Shifts every printable ASCII character of the encoded constant back into place.
private fun decodeChars(encoded: String): CharArray {
    val cs = CharArray(encoded.length)
    for (i in encoded.indices) {
        var charAt = encoded[i].code
        if (charAt <= 127 && charAt >= 33) {
            // The net effect is a shift down by 4 that wraps within 33..126: code 35 becomes -2,
            // then 92, then 125, while code 100 becomes 96. Codes outside 33..127 are copied
            // unchanged.
            charAt -= 37
            var shifted = charAt % 94
            if (shifted < 0) {
                shifted += 94
            }
            charAt = shifted + 33
        }
        cs[i] = charAt.toChar()
    }
    return cs
}
