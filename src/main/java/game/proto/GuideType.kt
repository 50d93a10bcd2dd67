/*
 * Gives the guide kinds their wire numbers, 0 for none and 1 for the game rank, with a companion
 * ADAPTER and a fromValue lookup.
 */
package game.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Which guide a game guide request is about; GuideTypeAdapter maps the numbers back. */
enum class GuideType(override val value: Int) : WireEnum {
    GUIDE_TYPE_NONE(0),
    GUIDE_TYPE_GAME_RANK(1),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GuideType> =
            GuideTypeAdapter(ClassReference(GuideType::class.java), Syntax.PROTO_3, GUIDE_TYPE_NONE) as ProtoAdapter<GuideType>

        @JvmStatic
        fun fromValue(value: Int): GuideType? = entries.firstOrNull { it.value == value }
    }
}
