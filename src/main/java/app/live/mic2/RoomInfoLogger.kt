/*
 * Failure callback for sending an emoji. It logs an error that includes the emoji id and the
 * failure detail. It then sends a queue report built from the emoji name, the fragment's room
 * parameters, the view model's room mode and a label chosen by VipStatus.isInterviewee().
 */
package app.live.mic2

import logging.Logger
import app.game.FieldFormatter
import app.live.model2.Emoji
import app.offline.GarveFenHelper as VipStatus
import app.report2.ReportSender
import app.result.FailureInfo
import app.strings.ReviewConfig

class RoomInfoLogger(private val info: Emoji, private val fragment: RoomMicPanel) :
    (FailureInfo) -> Unit {
    override fun invoke(e: FailureInfo) {
        val TAG = ReviewConfig.decodeString("VssqQmgVikmsrGsrxvsppiv")
        val msg = ReviewConfig.decodeString("wirhFmkIqsnm iqsnmMh>") + info.emojiId + ReviewConfig.decodeString("0 ivvsv>") + e.detail
        Logger.error(TAG, msg)
        val FlowType = ReviewConfig.decodeString("gpmgo")
        // The failure detail is appended after a fixed prefix by FieldFormatter.
        val Detail = FieldFormatter.appendFormattedWithSuffix("jemp>", StringBuilder(), e.detail)
        val Name = info.name
        // If roomParams is null, the chain gives null and Kotlin's nullable toString() yields the
        // text "null" instead of throwing. The same applies to liveId below.
        val RoomId = fragment.roomParams?.roomType.toString()
        val Time = if (VipStatus.isInterviewee()) ReviewConfig.decodeString("erglsv") else ReviewConfig.decodeString("ywiv")
        val UserId = fragment.roomParams?.liveId.toString()
        val Region = fragment.viewModel.roomMode.toString()
        ReportSender.sendQueueReport(FlowType, Detail, Name, RoomId, Time, UserId, Region)
    }
}
