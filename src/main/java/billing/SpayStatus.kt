package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; SpayStatusAdapter maps the numbers back. */
enum class SpayStatus(override val value: Int) : WireEnum {
    SPAY_STATUS_NONE(0),
    SPAY_STATUS_UNPAID(10),
    SPAY_STATUS_PAID(20),
    SPAY_STATUS_FAIL(30),
    SPAY_STATUS_CANCEL(40);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<SpayStatus> =
            SpayStatusAdapter(enumClassOf<SpayStatus>(), Syntax.PROTO_3, SPAY_STATUS_NONE) as ProtoAdapter<SpayStatus>
    }
}
