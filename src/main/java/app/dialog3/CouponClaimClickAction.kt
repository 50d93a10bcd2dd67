/*
 * Click handler for claiming a coupon. It logs an analytics event carrying the coupon code, then
 * hands the Lottie icon, the binding, the coupon and its code to
 * CouponDialogHelper.playCouponAnimation. The event is logged before the animation is started.
 */
package app.dialog3

import android.view.View
import androidx.fragment.app.FragmentActivity as mi
import analytics.AnalyticsTracker
import app.binding2.SegMissEvents
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo
import com.syradex.lite.vibe.app.strings.StringTable
import app.di.EventReporter
import unnamed.AnalyticsParams

class CouponClaimClickAction(
    private val fragment: mi,
    private val binding: SegMissEvents,
    private val couponInfo: CouponInfo,
    private val couponCode: String,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Decode the tracking source value
        val chars = CharArray(5)
        // Builds the five-character source by shifting each printable code down 37 and wrapping it
        // modulo 94 into 33..126.
        for (i in 0 until 5) {
            var charCode = "gpmgo"[i].code
            if (charCode <= 127 && charCode >= 33) {
                charCode -= 37
                var shifted = charCode % 94
                if (shifted < 0) {
                    shifted += 94
                }
                charCode = shifted + 33
            }
            chars[i] = charCode.toChar()
        }
        val source = String(chars)
        AnalyticsTracker(StringTable.decode("ksphircikkctstyt")).apply {
            // Here the coupon code is the value logged under the derived key.
            putParam(AnalyticsParams.paramKey("izirxcegxmsr", this, source, "jvsq"), couponCode)
            EventReporter.report(this, false, 3)
        }
        CouponDialogHelper.playCouponAnimation(binding.mLottieIcon, binding, couponInfo, fragment, couponCode)
    }
}
