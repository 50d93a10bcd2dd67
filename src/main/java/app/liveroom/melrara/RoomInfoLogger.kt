/*
 * Handles a failure tied to one emoji. It logs an error that includes the emoji id and the failure
 * detail, then sends a queue report with the formatted detail, the emoji name, room type, live id,
 * room params id and a role label chosen by the interviewee check.
 */
package app.liveroom.melrara

import logging.Logger
import app.game.FieldFormatter
import app.live.model2.Emoji
import app.offline.GarveFenHelper as VipStatus
import app.report2.ReportSender
import app.result.FailureInfo
import app.strings.ReviewConfig
import kotlin.jvm.internal.Lambda

class RoomInfoLogger(val roomInfo: Emoji, val host: PartyMicPresenter) : Lambda<Unit>(1), Function1<FailureInfo, Unit> {
    override fun invoke(failure: FailureInfo) {
        Logger.error(ReviewConfig.decodeString("VssqZmhisTevx}QmgVikmsrGsrxvsppiv"), ReviewConfig.decodeString("wirhFmkIqsnm iqsnmMh>") + roomInfo.emojiId + ReviewConfig.decodeString("0 ivvsv>") + failure.detail)
        ReportSender.sendQueueReport(
            ReviewConfig.decodeString("gpmgo"),
            FieldFormatter.appendFormattedWithSuffix("jemp>", StringBuilder(), failure.detail),
            roomInfo.name,
            host.roomParams?.roomType.toString(),
            ReviewConfig.decodeString(if (VipStatus.isInterviewee()) "erglsv" else "ywiv"),
            host.roomParams?.liveId.toString(),
            (host.roomParams?.roomParamsId() ?: ReviewConfig.decodeString(""))
        )
    }
}
