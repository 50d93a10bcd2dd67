package app.live.message

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of the live room toolbox switches (LiveToolboxSwitch.type): the host mode switch.
 * The numbers are not seen: NONE is the identity value, the one switch the app sets follows it.
 */
enum class LiveToolboxSwitchType(override val value: Int) : WireEnum {
    LIVE_TOOLBOX_SWITCH_TYPE_NONE(0),
    LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveToolboxSwitchType> = object : EnumAdapter<LiveToolboxSwitchType>(
            LiveToolboxSwitchType::class, Syntax.PROTO_3, LIVE_TOOLBOX_SWITCH_TYPE_NONE
        ) {
            override fun fromValue(value: Int): LiveToolboxSwitchType? = LiveToolboxSwitchType.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): LiveToolboxSwitchType? = entries.firstOrNull { it.value == value }
    }
}
