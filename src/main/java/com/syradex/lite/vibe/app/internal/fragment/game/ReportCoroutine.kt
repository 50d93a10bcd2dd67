/*
 * After a 2000 ms suspending delay, sends an optional report built from the room's id, name,
 * position, cover, click time and token. It then records the room in the fragment's pendingRooms
 * with a null value. If the coroutine is cancelled during the delay, delay throws and neither step
 * happens.
 */
package com.syradex.lite.vibe.app.internal.fragment.game

import kotlinx.coroutines.delay
import app.report2.ReportSender
import app.live.room2.RoomInfo2
import app.strings.ReviewConfig

class ReportCoroutine(private val roomInfo: RoomInfo2, private val fragment: GameWallFragment) {
    suspend fun run() {
        delay(2000)
        ReportSender.sendOptionalReport(
            ReviewConfig.decodeString("mxiqcwls{"),
            roomId = roomInfo.roomId,
            roomName = roomInfo.roomName,
            positions = roomInfo.position.toString(),
            slice = ReviewConfig.decodeString("Keqi"),
            mr = ReviewConfig.decodeString("keqicpmwx"),
            record = roomInfo.cover ?: ReviewConfig.decodeString(""),
            clickTime = roomInfo.clickTime.toString(),
            token = roomInfo.token
        )


        fragment.pendingRooms.put(roomInfo, null)
    }
}
