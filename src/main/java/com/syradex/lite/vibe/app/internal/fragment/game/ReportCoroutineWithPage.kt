/*
 * Works like ReportCoroutine, but takes the click time from the TimedRecord's endTime and passes
 * no cover. It suspends for 2000 ms, sends the optional report, then puts the room into
 * pendingRooms with a null value. Cancellation during the delay skips both steps.
 */
package com.syradex.lite.vibe.app.internal.fragment.game

import kotlinx.coroutines.delay
import app.call.model.TimedRecord
import app.report2.ReportSender
import app.live.room2.RoomInfo2
import app.strings.ReviewConfig

class ReportCoroutineWithPage(private val roomInfo: RoomInfo2,  private val record: TimedRecord, private val fragment: GameWallFragment) {
    suspend fun run() {
        delay(2000)
        ReportSender.sendOptionalReport(
            ReviewConfig.decodeString("mxiqcwls{"),
            roomId = roomInfo.roomId,
            roomName = roomInfo.roomName,
            positions = roomInfo.position.toString(),
            slice = ReviewConfig.decodeString("Keqi"),
            mr = ReviewConfig.decodeString("keqicpmwx"),
            clickTime = record.endTime.toString(),
            token = roomInfo.token,
        )

        fragment.pendingRooms.put(roomInfo, null);
    }
}
