/*
 * Names the pay service's currency kinds by wire number. The value, not the position, is what gets
 * encoded, so a constant may move but must never change its number.
 */
package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; SpayCurrencyTypeAdapter maps the numbers back. */
enum class SpayCurrencyType(override val value: Int) : WireEnum {
    /**
     * Zero is proto3's default value.
     */
    SPAY_CURRENCY_TYPE_NONE(0),
    SPAY_CURRENCY_TYPE_GOLD(10),
    SPAY_CURRENCY_TYPE_CRYSTAL(11),
    SPAY_CURRENCY_TYPE_DIAMOND(12);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<SpayCurrencyType> =
            SpayCurrencyTypeAdapter(enumClassOf<SpayCurrencyType>(), Syntax.PROTO_3, SPAY_CURRENCY_TYPE_NONE) as ProtoAdapter<SpayCurrencyType>
    }
}
