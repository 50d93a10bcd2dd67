/*
 * Runs the supplied action, ignoring the response, then sends a success queue report with the
 * emoji name, room type, live id, room params id and a role label chosen by the interviewee check.
 */
package app.liveroom.melrara

import app.live.model2.Emoji
import app.offline.GarveFenHelper as VipStatus
import app.report2.ReportSender
import app.strings.ReviewConfig
import kotlin.jvm.internal.Lambda

class RoomStatsLogger(val action: Function0<Unit>, val roomInfo: Emoji, val host: PartyMicPresenter) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        // The action runs before the report, so if the action throws, no report is sent.
        action()
        ReportSender.sendQueueReport(
            ReviewConfig.decodeString("gpmgo"),
            ReviewConfig.decodeString("wyggiww"),
            roomInfo.name,
            host.roomParams?.roomType.toString(),
            ReviewConfig.decodeString(if (VipStatus.isInterviewee()) "erglsv" else "ywiv"),
            host.roomParams?.liveId.toString(),
            (host.roomParams?.roomParamsId() ?: ReviewConfig.decodeString(""))
        )
    }
}
