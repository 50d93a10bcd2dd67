/*
 * Maps the three gender constants to their wire numbers and supplies the proto3 adapter that
 * UserInfo2 uses for its gender field, where GENDER_NONE is the default left off the wire.
 */
package app.decoration

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/** A user's gender as the common types carry it. */
enum class GenderType(override val value: Int) : WireEnum {
    GENDER_NONE(0),
    GENDER_MALE(1),
    GENDER_FEMALE(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GenderType> = object : EnumAdapter<GenderType>(
            GenderType::class, Syntax.PROTO_3, GENDER_NONE
        ) {
            override fun fromValue(value: Int): GenderType? = GenderType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): GenderType? = entries.firstOrNull { it.value == value }
    }
}
