/*
 * Applies each LiveRoomInfo emission to the owning BaseLiveRoomActivity. It sets the room status,
 * the view model's user id and busy flag, then the roomParams fields and their LiveChannelInfo,
 * then the anchor summary and StatsReporter fields, and finally view visibility. An existing
 * channel info is patched in place, so holders of that object see the new values; otherwise a new
 * one is built and stored. Every roomParams write is skipped when roomParams is null, but
 * setRoomStatus and setViewsVisible still run.
 */
package app.live.action

import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.syradex.lite.vibe.app.live.data.RoomAnchorInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import logging.Logger
import app.flags2.StatsReporter
import app.strings.ReviewConfig
import app.user.UserRepository

class LiveRoomInfoHandler(private val owner: BaseLiveRoomActivity) : (LiveRoomInfo?) -> Unit {
    override fun invoke(info: LiveRoomInfo?) {
        // Precondition: info must not be null, otherwise this line throws NullPointerException.
        val roomStatus = info!!.roomType
        owner.setRoomStatus(roomStatus)
        // A missing anchor gives an empty uid, both in the view model and in roomParams.
        val anchorUid = info.anchorInfo?.anchorUid ?: ""
        owner.roomViewModel?.userIdLiveData?.value = anchorUid
        owner.roomViewModel?.isBusyLiveData?.value = info.anchorInfo?.isBusyStatus() == true
        owner.roomParams?.anchorUid = anchorUid
        owner.roomParams?.roomType = info.roomType
        owner.roomParams?.modeType = info.modeType
        if (owner.roomParams?.liveChannelInfo != null) {
            owner.roomParams?.liveChannelInfo?.apply {
                liveId = info.liveId
                roomId = info.roomId
                token = info.token
                uid = UserRepository.getUidInt()
                roomType = info.roomType
                // Without an anchor, the numeric anchor uid falls back to 0.
                this.anchorUid = info.anchorInfo?.getAnchorUidInt() ?: 0
            }
        } else {
            val channelInfo = LiveChannelInfo()
            channelInfo.liveId = info.liveId
            channelInfo.roomId = info.roomId
            channelInfo.roomType = info.roomType
            channelInfo.token = info.token
            channelInfo.uid = UserRepository.getUidInt()
            channelInfo.anchorUid = info.anchorInfo?.getAnchorUidInt() ?: 0
            owner.roomParams?.liveChannelInfo = channelInfo
        }
        owner.roomParams?.liveChannelInfo?.uid = UserRepository.getUidInt()
        Logger.debug(
            ReviewConfig.decodeString("hu1sfwivzivHexe"),
            ReviewConfig.decodeString("fewiPmzi pmziGlerripMrjsA") + owner.roomParams?.liveChannelInfo
        )
        // When no anchor is present, the previous anchor summary in roomParams is kept.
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
        StatsReporter.streamId = info.roomId ?: ReviewConfig.decodeString("")
        StatsReporter.pageId = info.liveId ?: ReviewConfig.decodeString("")
        StatsReporter.userLevel = info.modeType
        // This stays null when info carries no anchor.
        StatsReporter.channelId = info.anchorInfo?.anchorUid
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("hu1ythexiFewiVssqTeveqw "))
        builder.append(StatsReporter.streamId)
        builder.append(ReviewConfig.decodeString("0erglsvYmhA"))
        Logger.info("LiveRoomInfo", builder.append(StatsReporter.channelId).toString())
        // Views are shown only when roomType is not 1 and isShowSuperWinAtStart is not true. For
        // example, roomType 2 with a null flag gives true, while roomType 1 gives false whatever
        // the flag.
        val view = info.roomType != 1 && !(owner.roomParams?.isShowSuperWinAtStart ?: false)
        owner.setViewsVisible(view)
    }
}
