/*
 * Names the currencies of the pay service's protocol. Each constant's value, not its position, is
 * the number written on the wire, so constants can be reordered but an existing number must not
 * change.
 */
package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; CurrencyUnitAdapter maps the numbers back. */
enum class CurrencyUnit(override val value: Int) : WireEnum {
    /**
     * Zero is proto3's default value, and no constant uses 1 to 9.
     */
    SPAY_UNIT_NONE(0),
    SPAY_UNIT_USD(10),
    SPAY_UNIT_AED(11),
    SPAY_UNIT_EGP(12),
    SPAY_UNIT_SAR(13),
    SPAY_UNIT_KWD(14),
    SPAY_UNIT_JOD(15),
    SPAY_UNIT_QAR(16),
    SPAY_UNIT_BHD(17),
    SPAY_UNIT_OMR(18),
    SPAY_UNIT_INR(19),
    SPAY_UNIT_IDR(20),
    SPAY_UNIT_IQD(21),
    SPAY_UNIT_TRY(22),
    SPAY_UNIT_PKR(23),
    SPAY_UNIT_BDT(24),
    SPAY_UNIT_MXN(25),
    SPAY_UNIT_CLP(26),
    SPAY_UNIT_AUD(27),
    SPAY_UNIT_CAD(28),
    SPAY_UNIT_PEN(29),
    SPAY_UNIT_MYR(30),
    SPAY_UNIT_NGN(31);

    /**
     * ADAPTER is a static field built once, at class initialisation.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<CurrencyUnit> =
            CurrencyUnitAdapter(enumClassOf<CurrencyUnit>(), Syntax.PROTO_3, SPAY_UNIT_NONE) as ProtoAdapter<CurrencyUnit>
    }
}
