package gift

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/**
 * Protocol enum of where a gift's jump leads (GiftJump.type); the numbers are those that
 * GiftJumpTypeAdapter reads, none the identity value.
 */
enum class GiftJumpType(override val value: Int) : WireEnum {
    GIFT_JUMP_TYPE_NONE(0),
    GIFT_JUMP_TYPE_H5(1),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GiftJumpType> = GiftJumpTypeAdapter(
            GiftJumpType::class as ClassReference, Syntax.PROTO_3, GIFT_JUMP_TYPE_NONE
        ) as ProtoAdapter<GiftJumpType>
    }
}
