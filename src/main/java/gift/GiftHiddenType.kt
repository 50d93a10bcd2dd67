package gift

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/**
 * Protocol enum of why a gift is hidden (GiftHidden.type); the numbers are those that
 * GiftHiddenTypeAdapter reads, none the identity value.
 */
enum class GiftHiddenType(override val value: Int) : WireEnum {
    GIFT_HIDDEN_TYPE_NONE(0),
    GIFT_HIDDEN_TYPE_AUDIT(1),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GiftHiddenType> = GiftHiddenTypeAdapter(
            GiftHiddenType::class as ClassReference, Syntax.PROTO_3, GIFT_HIDDEN_TYPE_NONE
        ) as ProtoAdapter<GiftHiddenType>
    }
}
