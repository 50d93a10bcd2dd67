package gift

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/**
 * Protocol enum of how a gift is paid for, bag or purchase (GiftConfig); the numbers are those that GiftStrategyAdapter reads, none the identity value.
 */
enum class GiftStrategy(override val value: Int) : WireEnum {
    GIFT_STRATEGY_NONE(0),
    GIFT_STRATEGY_BAG_ONLY(1),
    GIFT_STRATEGY_PURCHASE_ONLY(2),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GiftStrategy> = GiftStrategyAdapter(
            GiftStrategy::class as ClassReference, Syntax.PROTO_3, GIFT_STRATEGY_NONE
        ) as ProtoAdapter<GiftStrategy>
    }
}
