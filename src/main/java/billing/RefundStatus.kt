/*
 * Names the pay service's refund states by wire number. The number written is the value, so
 * constants may move but their numbers must not.
 */
package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; RefundStatusAdapter maps the numbers back. */
enum class RefundStatus(override val value: Int) : WireEnum {
    /**
     * Zero is proto3's default value, and 1 to 9 are unused.
     */
    SPAY_REFUND_STATUS_NONE(0),
    SPAY_REFUND_STATUS_REFUNDING(10),
    SPAY_REFUND_STATUS_SUCCESS(20),
    SPAY_REFUND_STATUS_FAIL(30);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<RefundStatus> =
            RefundStatusAdapter(enumClassOf<RefundStatus>(), Syntax.PROTO_3, SPAY_REFUND_STATUS_NONE) as ProtoAdapter<RefundStatus>
    }
}
