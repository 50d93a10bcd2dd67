package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; SkuLimitTypeAdapter maps the numbers back. */
enum class SkuLimitType(override val value: Int) : WireEnum {
    SKU_LIMIT_TYPE_NONE(0),
    SKU_LIMIT_TYPE_ONCE(10);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<SkuLimitType> =
            SkuLimitTypeAdapter(enumClassOf<SkuLimitType>(), Syntax.PROTO_3, SKU_LIMIT_TYPE_NONE) as ProtoAdapter<SkuLimitType>
    }
}
