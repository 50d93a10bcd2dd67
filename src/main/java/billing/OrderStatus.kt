/*
 * Names the order states of the pay service's protocol by wire number. What gets encoded is the
 * value, not the declaration order, so the numbers must stay as the server has them.
 */
package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; OrderStatusAdapter maps the numbers back. */
enum class OrderStatus(override val value: Int) : WireEnum {
    /**
     * Zero is proto3's default value.
     */
    ORDER_STATUS_NONE(0),
    ORDER_STATUS_PENDING(10),
    ORDER_STATUS_PAID(20),
    ORDER_STATUS_CANCELLED(30),
    ORDER_STATUS_REFUNDED(40);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<OrderStatus> =
            OrderStatusAdapter(enumClassOf<OrderStatus>(), Syntax.PROTO_3, ORDER_STATUS_NONE) as ProtoAdapter<OrderStatus>
    }
}
