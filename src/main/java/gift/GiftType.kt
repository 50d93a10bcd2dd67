/*
 * Defines protocol numbers 0 to 15 for gift kinds, one constant per number with no gaps, along
 * with the ProtoAdapter that maps them.
 */
package gift

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/**
 * Protocol enum of a gift's kind (GiftConfig); the numbers are those that GiftTypeAdapter reads, none the identity value.
 */
enum class GiftType(override val value: Int) : WireEnum {
    GIFT_TYPE_NONE(0),
    GIFT_TYPE_NORMAL(1),
    GIFT_TYPE_HEADWEAR(2),
    GIFT_TYPE_STORE(3),
    GIFT_TYPE_SPONSOR(4),
    GIFT_TYPE_LUCKY(5),
    GIFT_TYPE_SPECIAL(6),
    GIFT_TYPE_FLY_MIC(7),
    GIFT_TYPE_MYSTERY_BOX(8),
    GIFT_TYPE_MYSTERY_BOX_PRIZE(9),
    GIFT_TYPE_ACCOMPANY(10),
    GIFT_TYPE_GUARDIAN_ACTIVATION(11),
    GIFT_TYPE_GUARDIAN_EXCLUSIVE(12),
    GIFT_TYPE_CP_RING(13),
    GIFT_TYPE_PK(14),
    GIFT_TYPE_REBATE(15),
    ;

    /**
     * The adapter takes the class, proto3 syntax and NONE as its identity value, and the cast back
     * to ProtoAdapter<GiftType> is unchecked.
     */
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GiftType> = GiftTypeAdapter(
            GiftType::class as ClassReference, Syntax.PROTO_3, GIFT_TYPE_NONE
        ) as ProtoAdapter<GiftType>
    }
}
