/*
 * Names billing periods by wire number. The encoded number is the value, not the position, so
 * existing numbers must not change.
 */
package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; PeriodTypeAdapter maps the numbers back. */
enum class PeriodType(override val value: Int) : WireEnum {
    PERIOD_TYPE_NONE(0),
    PERIOD_TYPE_WEEKLY(10),
    PERIOD_TYPE_MONTHLY(20),
    PERIOD_TYPE_QUARTERLY(30),
    /**
     * Numbers need not be multiples of ten; 35 is a value like any other.
     */
    PERIOD_TYPE_SEMI_ANNUALLY(35),
    PERIOD_TYPE_YEARLY(40),
    PERIOD_TYPE_CUSTOM(100);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<PeriodType> =
            PeriodTypeAdapter(enumClassOf<PeriodType>(), Syntax.PROTO_3, PERIOD_TYPE_NONE) as ProtoAdapter<PeriodType>
    }
}
