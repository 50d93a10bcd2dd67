package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of why a call changed state (CallStateTransferEvent2.reason). Only the identity value is
 * named in the app.
 */
enum class CallStateTransferReason(override val value: Int) : WireEnum {
    CALL_STATE_TRANSFER_REASON_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallStateTransferReason> = object : EnumAdapter<CallStateTransferReason>(
            CallStateTransferReason::class, Syntax.PROTO_3, CALL_STATE_TRANSFER_REASON_NONE
        ) {
            override fun fromValue(value: Int): CallStateTransferReason? = CallStateTransferReason.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): CallStateTransferReason? = entries.firstOrNull { it.value == value }
    }
}
