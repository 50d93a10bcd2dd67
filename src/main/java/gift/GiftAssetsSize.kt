package gift

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Protocol enum of how a gift's assets are sized (adaptive or full screen); GiftAssetsSizeAdapter maps the numbers back. */
enum class GiftAssetsSize(override val value: Int) : WireEnum {
    GIFT_ASSETS_SIZE_ADAPTIVE(0),
    GIFT_ASSETS_SIZE_FULLSCREEN(1),
    ;

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<GiftAssetsSize> =
            GiftAssetsSizeAdapter(ClassReference(GiftAssetsSize::class.java), Syntax.PROTO_3, GIFT_ASSETS_SIZE_ADAPTIVE) as ProtoAdapter<GiftAssetsSize>
    }
}
