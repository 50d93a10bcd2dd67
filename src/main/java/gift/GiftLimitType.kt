package gift

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Protocol enum of who may send a gift (no limit, VIP, aristocracy); GiftLimitTypeAdapter maps the numbers back. */
enum class GiftLimitType(override val value: Int) : WireEnum {
    GIFT_LIMIT_TYPE_NONE(0),
    GIFT_LIMIT_TYPE_VIP(1),
    GIFT_LIMIT_TYPE_ARISTOCRACY(2),
    ;

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<GiftLimitType> =
            GiftLimitTypeAdapter(ClassReference(GiftLimitType::class.java), Syntax.PROTO_3, GIFT_LIMIT_TYPE_NONE) as ProtoAdapter<GiftLimitType>
    }
}
