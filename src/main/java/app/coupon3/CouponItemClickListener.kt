/*
 * A view click handler that passes its captured coupon to the item's optional onItemClick
 * callback, and ignores clicks when that callback is null.
 */
package app.coupon3

import android.view.View
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo

class CouponItemClickListener(private val dialog: CouponItem, private val coupon: CouponInfo) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.onItemClick?.invoke(coupon)
    }
}
