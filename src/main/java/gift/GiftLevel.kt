package gift

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/**
 * Protocol enum of a gift's level (GiftConfig); the numbers are those that GiftLevelAdapter reads, low the identity value.
 */
enum class GiftLevel(override val value: Int) : WireEnum {
    GIFT_LEVEL_LOW(0),
    GIFT_LEVEL_MIDDLE(1),
    GIFT_LEVEL_HIGH(2),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GiftLevel> = GiftLevelAdapter(
            GiftLevel::class as ClassReference, Syntax.PROTO_3, GIFT_LEVEL_LOW
        ) as ProtoAdapter<GiftLevel>
    }
}
