package app.liveroom.melrara

import app.live.model2.Emoji
import app.offline.GarveFenHelper as VipStatus
import app.report2.ReportSender
import app.strings.ReviewConfig
import kotlin.jvm.internal.Lambda

class RoomStatsLogger(val action: Function0<Unit>, val roomInfo: Emoji, val host: PartyMicPresenter) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        // The action runs first; if it throws, no report is sent. The response is never read.
        action()
        // Same fields as the failure report, but with a fixed detail.
        ReportSender.sendQueueReport(
            status = ReviewConfig.decodeString("gpmgo"),
            detail = ReviewConfig.decodeString("wyggiww"),
            label = roomInfo.name,
            roomType = host.roomParams?.roomType.toString(),
            micType = ReviewConfig.decodeString(if (VipStatus.isInterviewee()) "erglsv" else "ywiv"),
            liveId = host.roomParams?.liveId.toString(),
            uniqueId = (host.roomParams?.roomParamsId() ?: ReviewConfig.decodeString(""))
        )
    }
}
