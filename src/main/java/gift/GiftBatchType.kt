package gift

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/**
 * Protocol enum of how a gift is sent to several receivers (GiftConfig); the numbers are those that GiftBatchTypeAdapter reads, single the identity value.
 */
enum class GiftBatchType(override val value: Int) : WireEnum {
    GIFT_BATCH_TYPE_SINGLE(0),
    GIFT_BATCH_TYPE_ALL_ON_MIC(1),
    GIFT_BATCH_TYPE_ALL_IN_ROOM(2),
    GIFT_BATCH_TYPE_CUSTOMIZED_CAFE(3),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GiftBatchType> = GiftBatchTypeAdapter(
            GiftBatchType::class as ClassReference, Syntax.PROTO_3, GIFT_BATCH_TYPE_SINGLE
        ) as ProtoAdapter<GiftBatchType>
    }
}
