package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of the audio actions a private room call reports (ReportActionMessage): sound on or off.
 * The numbers are not seen: the identity value (the messages' default) is 0 and the others follow it.
 */
enum class PrivateRoomAgoraReportAction(override val value: Int) : WireEnum {
    PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE(0),
    PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_ON(1),
    PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_OFF(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomAgoraReportAction> = object : EnumAdapter<PrivateRoomAgoraReportAction>(
            PrivateRoomAgoraReportAction::class, Syntax.PROTO_3, PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE
        ) {
            override fun fromValue(value: Int): PrivateRoomAgoraReportAction? = PrivateRoomAgoraReportAction.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): PrivateRoomAgoraReportAction? = entries.firstOrNull { it.value == value }
    }
}
