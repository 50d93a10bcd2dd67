package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; SkuTypeAdapter maps the numbers back. */
enum class SkuType(override val value: Int) : WireEnum {
    SPAY_SKU_TYPE_NONE(0),
    SPAY_SKU_TYPE_CURRENCY(10),
    SPAY_SKU_TYPE_PACKAGE(20);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<SkuType> =
            SkuTypeAdapter(enumClassOf<SkuType>(), Syntax.PROTO_3, SPAY_SKU_TYPE_NONE) as ProtoAdapter<SkuType>
    }
}
