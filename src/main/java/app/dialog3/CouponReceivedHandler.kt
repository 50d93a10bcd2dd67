/*
 * Reacts to a received coupon message. When the message carries a coupon detail, it converts the
 * detail to CouponInfo, posts a RoomEventHandler2 event, shows the lose-egg coupon dialog and
 * refreshes coupons on the main dispatcher. Messages without a detail do nothing.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity as mi
import com.syradex.lite.vibe.app.coupon4.toCouponInfo
import app.publish.CouponMessage
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo
import eventbus.AppEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponReceivedHandler(
    private val fragment: mi,
) : (CouponMessage, Boolean) -> Unit {
    override fun invoke(message: CouponMessage, positive: Boolean) {
        message.couponDetail?.let { detail ->
            val info: CouponInfo = detail.toCouponInfo()
            AppEventBus.post(RoomEventHandler2())
            fragment.showLoseEggCouponDialog(null, info)
            CoroutineScope(Dispatchers.Main).launch { refreshCoupons() }
        }
    }
}
