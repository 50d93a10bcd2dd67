/*
 * Handles a tap on a coupon action: it records an analytics entry tagged with the coupon's tag,
 * then starts the coupon animation. A five-character action name is built from a fixed string, and
 * that name plus the tag goes into an AnalyticsTracker. The tracker is handed to
 * DefaultFlags.applyFlag before CouponDialogHelper.playCouponAnimation runs on the presenter's
 * second animation view.
 */
package app.dialog3

import android.view.View
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import app.binding2.SegMissEvents
import app.di.DefaultFlags
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo
import com.syradex.lite.vibe.app.strings.decoded
import unnamed.EventParams

internal class CouponUseLambda(
    private val activity: FragmentActivity,
    private val presenter: SegMissEvents,
    private val coupon: CouponInfo,
    private val tag: String,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Unscramble the obfuscated text
        val chars = CharArray(5)
        // Each code point from 33 to 127 moves back 37 places, wrapping inside a 94-value window
        // that starts at 33. For example, 35 becomes -2, which wraps to 92 and ends as 125. Any
        // code outside that range is copied unchanged.
        for (i in 0 until 5) {
            var code = "gpmgo"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder must be
                // lifted back into 0..93 by hand.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        val action = String(chars)
        val analytics = AnalyticsTracker("ksphircikkctstyt".decoded())
        // The key is built from the tracker and the decoded action, and the coupon's tag becomes
        // its value on the next line.
        val key = EventParams.prepareKey("izirxcegxmsr", analytics, action, "jvsq")
        analytics.putParam(key, tag)
        DefaultFlags.applyFlag(analytics, false, 3)
        // Runs after the tracker is handed to DefaultFlags.applyFlag, so the analytics step comes
        // before the animation starts.
        CouponDialogHelper.playCouponAnimation(
            presenter.mLottieSecond,
            presenter,
            coupon,
            activity,
            tag,
        )
    }
}
