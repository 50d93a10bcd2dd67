package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of the user's side in a call (CallStateTransferEvent2.role). Only the identity value is
 * named in the app.
 */
enum class CallRole(override val value: Int) : WireEnum {
    CALL_ROLE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallRole> = object : EnumAdapter<CallRole>(
            CallRole::class, Syntax.PROTO_3, CALL_ROLE_NONE
        ) {
            override fun fromValue(value: Int): CallRole? = CallRole.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): CallRole? = entries.firstOrNull { it.value == value }
    }
}
