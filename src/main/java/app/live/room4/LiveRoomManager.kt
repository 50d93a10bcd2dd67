/*
 * Holds process-wide live room state: whether the user is in a room, the current RoomState and a
 * leaving flag. It acts on that state through tasks posted to the app's main handler.
 * isCurrentRoom and leaveRoom check the state against a registered overlay view, post a close task
 * and log or track the outcome. startLive posts a show task only when the room and the overlay are
 * both active. fetchRoomInfo loads room data through a follow or query flow and only logs the
 * result.
 */
package app.live.room4

import android.os.Handler
import logging.Logger
import app.audit.FollowCallController
import FormatUtil.MessageBuilder2
import app.core3.AppApplication
import app.di.FlagHelpers
import app.event2.BaseResourceModel
import app.helper.FlagPairFormatter
import unnamed.MediaExtractorFactory
import app.live.ui5.LiveAudioController
import app.live.ui5.ResetTask
import app.search2.SearchRepository
import app.strings.ReviewConfig
import app.util.AppUtils
import app.view.contract.OverlayRegistry
import analytics.AnalyticsTracker
import com.syradex.lib.ralratia.RalraTia
import kotlinx.coroutines.MainScope

object LiveRoomManager {
    var inLiveRoom: Boolean = false
    var currentRoom: RoomState? = null
    var isLeaving: Boolean = false
    var roomListener: LiveAudioController? = null
    val mainHandler: Handler = AppApplication.mainHandler

    /**
     * Resolved on first use. If no FollowCallController instance is found, the getter throws
     * IllegalStateException, and since lazy does not cache a thrown exception, the next access
     * tries again.
     */
    val liveService: FollowCallController by lazy {
        RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
            ?: throw IllegalStateException(
                FormatUtil.MessageBuilder2.build(
                    "Riih mqtp ",
                    StringBuilder(),
                    FollowCallController::class.java,
                    " mrxivjegi"
                ).toString()
            )
    }

    /**
     * A room counts as visible if the overlay is registered and visible or inLiveRoom is set, and
     * then a close task is posted whether or not the ids match. The result is true only when
     * visible and roomType equals the current room id, so a null roomType matches while there is
     * no current room id.
     */
    fun isCurrentRoom(roomType: String?): Boolean {
        val overlayView = OverlayRegistry.find(ReviewConfig.decodeString("xekcjpsexctmt"))
        val isVisible = (overlayView != null && overlayView.isVisible) || inLiveRoom
        val roomId = currentRoom?.roomInfo?.roomId
        val matchesRoom = roomType == roomId
        Logger.debug(
            ReviewConfig.decodeString("|lw1EksveJpsexYxmp"),
            FlagPairFormatter.format("lerhpiIrxivVssq wls{A", StringBuilder(), isVisible, " mwGsqqsrVssqA", matchesRoom)
        )
        if (isVisible) {
            mainHandler.post(RoomCloseTask(roomId, matchesRoom, false))
        }
        return isVisible && matchesRoom
    }

    /**
     * Has no effect unless isLiveReady is true. Otherwise it posts a close task and later a
     * ResetTask, which run on the main thread in that order. The analytics event between them is
     * sent on the calling thread.
     */
    fun leaveRoom(roomType: String?) {
        if (!isLiveReady()) return
        val roomId = currentRoom?.roomInfo?.roomId
        mainHandler.post(RoomCloseTask(roomId, false, true))
        Logger.debug(ReviewConfig.decodeString("|lw1EksveJpsexYxmp"), ReviewConfig.decodeString("vipiewiEttJpsex ") + roomId)
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("egxmsrctmt"))
        tracker.putParam(MediaExtractorFactory.appendMessage("qwk", tracker, roomType, "wyfcegxmsr"), ReviewConfig.decodeString("vipiewicjpsex"))
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
        mainHandler.post(ResetTask(1))
    }

    fun fetchRoomInfo(data: String?, isFollow: Boolean) {
        if (data == null) return
        // isFollow picks the stream flow over the query flow. Success and error are only logged
        // through RoomJoinLogger and RoomUpdateLogger, and nothing here updates currentRoom.
        val flow = AppUtils.wrapFlow(if (isFollow) SearchRepository.streamFlow(data) else SearchRepository.queryFlow(data))
        flow.dataEvent.observe(null, RoomJoinLogger(isFollow))
        flow.errorEvent.observe(null, RoomUpdateLogger(isFollow))
        BaseResourceModel.collectWith(flow, MainScope())
    }

    /**
     * Ready when inLiveRoom is set; otherwise ready only if the overlay found under the key built
     * below exists and is visible.
     */
    fun isLiveReady(): Boolean {
        var ready = true
        if (!inLiveRoom) {
            // Decode the overlay key
            val encoded = "xekcjpsexctmt"
            // Each character in 33..127 is shifted down by 37 and wrapped modulo 94 back into
            // 33..126, and all other characters are copied unchanged. The fix for a negative
            // remainder is needed because Kotlin's % keeps the sign of the dividend.
            val arr = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                if (c in 33..127) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                arr[i] = c.toChar()
            }
            val key = String(arr)
            val overlayView = OverlayRegistry.find(key)
            if (overlayView == null || !overlayView.isVisible) {
                ready = false
            }
        }
        return ready
    }

    fun startLive() {
        val overlayView = OverlayRegistry.find(ReviewConfig.decodeString("xekcjpsexctmt"))
        val isLiveVisible = overlayView != null && overlayView.isVisible
        // Only when inLiveRoom is set and the overlay is visible does it set isLeaving, unmute the
        // current room and post RoomShowTask; otherwise it only logs both flags.
        if (inLiveRoom && isLiveVisible) {
            Logger.debug(ReviewConfig.decodeString("|lw1EksveJpsexYxmp"), ReviewConfig.decodeString("geppmrk lmhi jpsex"))
            isLeaving = true
            currentRoom?.muted = false
            mainHandler.post(RoomShowTask())
        } else {
            Logger.debug(ReviewConfig.decodeString("|lw1EksveJpsexYxmp"), "${ReviewConfig.decodeString("geppmrk lmhi tmt>")}$inLiveRoom${ReviewConfig.decodeString("0tmtWls{>")}$isLiveVisible")
        }
    }
}
