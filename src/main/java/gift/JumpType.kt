package gift

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Protocol enum of where a gift-side link jumps; JumpTypeAdapter maps the numbers back. */
enum class JumpType(override val value: Int) : WireEnum {
    JUMP_TYPE_NONE(0),
    JUMP_TYPE_H5(10),
    JUMP_TYPE_ROOM(20),
    JUMP_TYPE_DEEPLINK(30),
    ;

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<JumpType> =
            JumpTypeAdapter(ClassReference(JumpType::class.java), Syntax.PROTO_3, JUMP_TYPE_NONE) as ProtoAdapter<JumpType>
    }
}
