/*
 * Serves as a click handler that records an analytics event about the current live room and then
 * leaves it. With no room set, the room mode falls back to -1 and the mode type to MODE_NONE, so
 * the event is still built and sent. The event goes out before LiveRoomManager.leaveRoom, which
 * itself returns early unless the live overlay is ready.
 */
package app.live.room4

import android.view.View
import analytics.AnalyticsTracker
import logging.Logger
import app.di.FlagHelpers
import unnamed.StringHelper
import app.strings.ReviewConfig
import app.text.EventSender
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType

object LiveClickTracker : (View) -> Unit {
    override fun invoke(it: View) {
        var s = StringHelper.sendPair("mzTevx}Gpswi", Logger, ReviewConfig.decodeString("|lw1EksveJpsexYxmp"), "tmt")
        val s1 = (LiveRoomManager.currentRoom?.roomMode ?: -1).toString()
        val s2 = ReviewConfig.decodeString("gpswi")
        val s3 = (LiveRoomManager.currentRoom?.roomInfo?.roomModeType ?: RoomModeType.MODE_NONE).toString()
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("pmzicqsvicqmrmqm~i"))
        EventSender.WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, s, "vssqcx}ti", s1)
        EventSender.WindowInsetsHandler.putTwoMappings("x}ti", tracker, s2, "qshicx}ti", s3)
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
        LiveRoomManager.leaveRoom(ReviewConfig.decodeString("jpsexcgpswi"))
    }
}
