package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of a call's state (CallState on the wire; CallStateTransferEvent2.from_state/to_state).
 * Only the identity value is named in the app.
 */
enum class GiftAction(override val value: Int) : WireEnum {
    CALL_STATE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftAction> = object : EnumAdapter<GiftAction>(
            GiftAction::class, Syntax.PROTO_3, CALL_STATE_NONE
        ) {
            override fun fromValue(value: Int): GiftAction? = GiftAction.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): GiftAction? = entries.firstOrNull { it.value == value }
    }
}
