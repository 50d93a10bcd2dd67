/*
 * Maps the server's pop-up kinds to their protobuf enum numbers, and ADAPTER reads and writes them
 * for Wire as proto3 values.
 */
package app.popup2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Which server pop-up a request or message is about. */
enum class PopupType(override val value: Int) : WireEnum {
    POPUP_TYPE_NONE(0),
    POPUP_TYPE_EXTRA_GIFT_SPECIE_NOTICE(1),
    POPUP_TYPE_MALL_TASK_REWARD_RECEIVE(2),
    POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PopupType> = object : EnumAdapter<PopupType>(
            PopupType::class, Syntax.PROTO_3, POPUP_TYPE_NONE
        ) {
            override fun fromValue(value: Int): PopupType? = PopupType.fromValue(value)
        }

        /**
         * A linear search over entries: 3 gives RECHARGE_ACTIVITY_START_NOTICE, and a number with
         * no entry, such as 7, gives null.
         */
        @JvmStatic
        fun fromValue(value: Int): PopupType? = entries.firstOrNull { it.value == value }
    }
}
