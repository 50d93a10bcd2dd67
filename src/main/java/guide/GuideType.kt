/*
 * Declares a proto3 enum holding only GUIDE_TYPE_NONE (0), plus an EnumAdapter whose decoding goes
 * through the companion fromValue.
 */
package guide

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/** The kind of guide a guide message is about. */
enum class GuideType(override val value: Int) : WireEnum {
    GUIDE_TYPE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GuideType> = object : EnumAdapter<GuideType>(
            GuideType::class, Syntax.PROTO_3, GUIDE_TYPE_NONE
        ) {
            override fun fromValue(value: Int): GuideType? = GuideType.fromValue(value)
        }

        /**
         * Scans entries for a matching value, so 0 maps to GUIDE_TYPE_NONE and every other number
         * maps to null.
         */
        @JvmStatic
        fun fromValue(value: Int): GuideType? = entries.firstOrNull { it.value == value }
    }
}
