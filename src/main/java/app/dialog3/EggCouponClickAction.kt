/*
 * Click handler for the egg coupon offer. It logs an analytics event with the coupon code,
 * dismisses the dialog, and opens payment for the coupon in the EggCouponAct scene. The tracking
 * call comes first, and the dialog is closed before PaymentLauncher is started.
 */
package app.dialog3

import app.ui5.FullBleedDialog
import android.view.View
import androidx.fragment.app.FragmentActivity as mi
import analytics.AnalyticsTracker
import app.diag.PaymentLauncher
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo
import com.syradex.lite.vibe.app.strings.StringTable
import app.di.EventReporter
import unnamed.AnalyticsParams

class EggCouponClickAction(
    private val code: String,
    private val dialog: FullBleedDialog,
    private val fragment: mi,
    private val couponInfo: CouponInfo,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Decode the tracking source value
        val chars = CharArray(3)
        // Shifts each printable code down 37 and wraps it modulo 94 into 33..126 to form the
        // three-character source.
        for (i in 0 until 3) {
            var charCode = "ywi"[i].code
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
        // Uses a different event name from the cancel and claim actions, though the parameter key
        // is derived the same way.
        AnalyticsTracker(StringTable.decode("gsytsrctstyt")).apply {
            putParam(AnalyticsParams.paramKey("izirxcegxmsr", this, source, "jvsq"), code)
            EventReporter.report(this, false, 3)
        }
        dialog.dismiss()
        val scene = EventScene.EggCouponAct
        // As in CouponDialogHelper's coupon payment, the coupon is paid without direct pay.
        val info = PayExtraInfo(directPay = false, couponInfo = couponInfo)
        PaymentLauncher.startPayment(fragment, info, scene, null)
    }
}
