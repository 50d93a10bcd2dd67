package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; PaymentTypeAdapter maps the numbers back. */
enum class PaymentType(override val value: Int) : WireEnum {
    PAYMENT_TYPE_NONE(0),
    PAYMENT_TYPE_APPLE(1),
    PAYMENT_TYPE_GOOGLE(2),
    PAYMENT_TYPE_OTHER(100);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<PaymentType> =
            PaymentTypeAdapter(enumClassOf<PaymentType>(), Syntax.PROTO_3, PAYMENT_TYPE_NONE) as ProtoAdapter<PaymentType>
    }
}
