package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; DiscountTypeAdapter maps the numbers back. */
enum class DiscountType(override val value: Int) : WireEnum {
    DISCOUNT_TYPE_NONE(0),
    DISCOUNT_TYPE_PERCENTAGE(1),
    DISCOUNT_TYPE_FIXED_AMOUNT(2);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<DiscountType> =
            DiscountTypeAdapter(enumClassOf<DiscountType>(), Syntax.PROTO_3, DISCOUNT_TYPE_NONE) as ProtoAdapter<DiscountType>
    }
}
