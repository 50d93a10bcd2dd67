package app.branerel

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of the currency a round of the game is played in (GameStatus.ct). Only the zero
 * value is named here; a number this build does not know is kept by the message as an unknown field.
 */
enum class Currency2(override val value: Int) : WireEnum {
    CURRENCY_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Currency2> = object : EnumAdapter<Currency2>(
            Currency2::class, Syntax.PROTO_3, CURRENCY_NONE
        ) {
            override fun fromValue(value: Int): Currency2? = Currency2.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): Currency2? = entries.firstOrNull { it.value == value }
    }
}
