/*
 * Sealed root for room events; Info wraps the loaded LiveRoomInfo.
 */
package app.live.model2

import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

sealed interface RoomEvent {
    data class Info(val roomInfo: LiveRoomInfo) : RoomEvent
}
