/*
 * Reacts to a tapped coupon while the host's activity is still valid. It starts the payment flow
 * with a default-filled PayExtraInfo under the egg coupon list scene. It then builds an analytics
 * tracker, adds an event name and the coupon id as a parameter pair, and reports it.
 */
package app.coupon2

import analytics.AnalyticsTracker
import app.diag.PaymentLauncher
import app.fragment.DeviceUtils
import app.di.EventReporter
import app.strings.ReviewConfig
import eventparams.TrackerParams as TrackParams
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo

class CouponClickAction(private val host: CouponListFragment) : Function1<CouponInfo, Unit> {
    override fun invoke(p1: CouponInfo) {
        val fragment = host
        val coupon = p1
        // An invalid activity skips both the payment and the report.
        if (DeviceUtils.isActivityInvalid(fragment.getActivity()) == false) {
            PaymentLauncher.startPayment(
                fragment.requireActivity(),
                PayExtraInfo(
                    false, "", 0, 0, false, false, "", false, false, false, false, null, "",
                    false, "", "", false, "",
                ),
                EventScene.EggCouponListAct,
                null,
            )
            // The event name is produced at runtime by the shifting helper below.
            val event = String(unshift("gpmgo"))
            val couponId = coupon.getCouponId()
            val tracker = AnalyticsTracker(ReviewConfig.decode("yrywihcgsytsr"))
            TrackParams.putPair("izirxcegxmsr", tracker, event, "gsytsrcmh", couponId)
            EventReporter.report(tracker, false, 3)
        }
    }
}

// Moves each character in 33..127 back by four, wrapping around within 33..126.
private fun unshift(source: String): CharArray {
    val chars = CharArray(source.length)
    for (i in source.indices) {
        var code = source[i].code
        if (code <= 127 && code >= 33) {
            // Subtracting 37, taking the remainder mod 94 and adding 33 is a net shift of four
            // down. For example, 'A' (65) gives 28, then 61, which is '='.
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
