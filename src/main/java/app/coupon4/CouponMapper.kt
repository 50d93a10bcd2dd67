/*
 * Keeps a lazily fetched result from the ResultSource found on the resolved application, and
 * converts a Coupon into a CouponInfo field by field.
 */
package app.coupon4

import app.config3.AppProvider
import app.coupon.Coupon
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo

object CouponMapper {
    @JvmField
    val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(ResultSource::class.java)).fetchResult() }

    @JvmStatic
    fun toCouponInfo(coupon: Coupon): CouponInfo = coupon.run { CouponInfo(coupon_id, coupon_name, coupon_description, valid_seconds, country_code, amount, currency, currency_symbol, unknownFields, create_time.toLong(), expire_time.toLong()) }
}
