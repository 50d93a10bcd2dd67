package app.live.message

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of a live room user's type (LiveRoom.utype); the anchor is the identity value, the only
 * one the app names.
 */
enum class LiveUtype(override val value: Int) : WireEnum {
    LIVE_UTYPE_ANCHOR(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveUtype> = object : EnumAdapter<LiveUtype>(
            LiveUtype::class, Syntax.PROTO_3, LIVE_UTYPE_ANCHOR
        ) {
            override fun fromValue(value: Int): LiveUtype? = LiveUtype.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): LiveUtype? = entries.firstOrNull { it.value == value }
    }
}
