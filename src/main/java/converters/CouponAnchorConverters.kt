/*
 * Holds two FlowBridges, one for coupon and one for anchor info; each extracts its message with a
 * getter and passes it to the UI unchanged.
 */
package converters

import app.flow.FlowBridge
import app.publish.AnchorInfo2
import app.publish.CouponMessage

object CouponAnchorConverters {
    val couponConverter = FlowBridge<CouponMessage, CouponMessage>(
        publicToPrivate = { public -> public.getCouponMessage() },
        privateToUi = { private -> private }
    )
    val anchorInfoConverter = FlowBridge<AnchorInfo2, AnchorInfo2>(
        publicToPrivate = { public -> public.getAnchorInfo() },
        privateToUi = { private -> private }
    )
}
