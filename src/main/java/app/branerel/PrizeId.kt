package app.branerel

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of a prize of the game (PrizeReward.id, RewardResult.ids). Only the zero value is
 * named here; a number this build does not know is kept by the message as an unknown field.
 */
enum class PrizeId(override val value: Int) : WireEnum {
    PrizeId_None(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrizeId> = object : EnumAdapter<PrizeId>(
            PrizeId::class, Syntax.PROTO_3, PrizeId_None
        ) {
            override fun fromValue(value: Int): PrizeId? = PrizeId.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): PrizeId? = entries.firstOrNull { it.value == value }
    }
}
