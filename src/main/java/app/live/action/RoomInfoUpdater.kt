/*
 * Copies the anchor uid and anchor summary from each room info emission into the fragment's
 * roomParams, then passes the info on to onRoomInfoUpdated.
 */
package app.live.action

import com.syradex.lite.vibe.app.live.data.RoomAnchorInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

class RoomInfoUpdater(private val owner: BaseRoomFragment) : (LiveRoomInfo?) -> Unit {
    override fun invoke(info: LiveRoomInfo?) {
        // Updates that arrive while the fragment is detached are dropped.
        if (!owner.isAdded) {
            return
        }
        if (info != null) {
            val anchorUid = info.anchorInfo?.anchorUid ?: ""
            owner.roomParams?.anchorUid = anchorUid
            info.anchorInfo?.let { anchorInfo ->
                owner.roomParams?.anchorInfo = RoomAnchorInfo(
                    anchorInfo.anchorUid,
                    anchorInfo.avatarFrame,
                    anchorInfo.userStatus,
                    anchorInfo.anchorLevel,
                    info.profileInfo?.title,
                    info.isFollowing(),
                    info.profileInfo?.cover,
                    info.ownerRole
                )
            }
        }
        // This runs for null info too, so overrides must handle null.
        owner.onRoomInfoUpdated(info)
    }
}
