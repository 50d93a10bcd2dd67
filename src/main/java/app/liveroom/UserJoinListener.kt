/*
 * Acts as a callback taking an id and a flag. When the id equals the room's liveId and tracking is
 * inactive, it mutes all remote video, posts an ErrorEvent carrying that id, and logs.
 */
package app.liveroom

import app.charlog.CharLogger
import app.config8.RtcManager
import app.core2.TrackingState
import app.live.model.ErrorEvent
import eventbus.EventBus

class UserJoinListener(
    val handler: LiveRoomEventHandler
) : Function2<String, Boolean, Unit> {
    override fun invoke(p1: String, p2: Boolean) {
        val uid = p1
        // A null roomParams gives a null liveId, which never equals the non-null uid, so nothing
        // happens.
        if (uid == handler.roomParams?.liveId) {
            if (TrackingState.getInstance().isActive()) {
                return
            }
            RtcManager.muteAllRemoteVideoStreams(true)
            EventBus.postEvent(ErrorEvent(94211, uid))
            CharLogger.logChars(decodeChars("qyxi epp zmhis"), LiveRoomEventHandler.logTag)
        }
    }
}
