package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; JumpTypeAdapter maps the numbers back. */
enum class JumpType(override val value: Int) : WireEnum {
    JUMP_TYPE_NONE(0),
    JUMP_TYPE_H5(10),
    JUMP_TYPE_DEEPLINK(20);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<JumpType> =
            JumpTypeAdapter(enumClassOf<JumpType>(), Syntax.PROTO_3, JUMP_TYPE_NONE) as ProtoAdapter<JumpType>
    }
}
