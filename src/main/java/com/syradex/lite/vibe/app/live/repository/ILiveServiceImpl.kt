/*
 * Builds a BaseRoomParams either for opening someone's room or for the signed-in user starting
 * their own live, then passes it to launch, which records lastStartTime and starts
 * LiveRoomActivity. statParams and getRoomMode read the params back from whichever
 * LiveRoomActivity ActivityTracker2 finds, and fall back to an empty live id and 0 when none is
 * found.
 */
package com.syradex.lite.vibe.app.live.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.activity.ActivityTracker2
import app.audit.EvnoTorState
import app.audit.LiveRoomController
import app.live.room.activity.LiveRoomActivity
import app.strings.ReviewConfig
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams

/**
 * The LiveRoomController route (RalraTia): opens rooms and the signed-in anchor's own live in
 * LiveRoomActivity, handing it the room's params under the key the room screens read them from,
 * and tells the room now open from the LiveRoomActivity that is alive.
 */
class ILiveServiceImpl : LiveRoomController {

    companion object {
        /** When the last room was asked to open; LiveRoomActivity reports the time it took. */
        @JvmField
        var lastStartTime: Long = 0L
    }

    private fun openRoomParams(): BaseRoomParams? =
        (ActivityTracker2.findActivityOfClass(LiveRoomActivity::class.java) as LiveRoomActivity?)?.roomParams

    override val statParams: LiveRoomController.StatParams
        get() {
            val params = openRoomParams()
            return LiveRoomController.StatParams(params?.liveId ?: "", params?.roomType ?: 0)
        }

    override fun getRoomMode(): Int = openRoomParams()?.modeType ?: 0

    override fun openRoom(
        context: Context,
        userInfo: UserInfo?,
        from: String,
        roomType: Int,
        uidList: List<String>?,
        position: Int,
        liveId: String?,
        extra: Any?,
        auditState: EvnoTorState?,
    ) {
        // The anchor is userInfo's uid, then the list entry at position, then the first entry;
        // with none of these nothing opens. Example: no userInfo, list [a, b], position 5 gives a.
        val anchorUid = userInfo?.uid ?: uidList?.getOrNull(position) ?: uidList?.firstOrNull() ?: return
        val params = BaseRoomParams(anchorUid, from)
        params.roomType = roomType
        // Without a list, the room's list holds only the anchor, so uids is never null.
        params.uids = uidList ?: listOf(anchorUid)
        params.liveId = liveId
        if (extra != null) {
            params.ext = extra.toString()
        }
        // Admin info is set only when both auditState and its auditInfo are present.
        auditState?.auditInfo?.let { params.setAdminEvnoTorInfo(it) }
        launch(context, params)
    }

    override fun startLive(context: Context, from: String, liveId: String?, roomType: Int, mode: Int) {
        val params = BaseRoomParams(UserRepository.getUid(), from)
        params.isPushRoom = true
        params.liveId = liveId
        params.roomType = roomType
        params.modeType = mode
        launch(context, params)
    }

    override fun startLiveWithDefaults(context: Context, from: String, asUser: Boolean) {
        // asUser is not used; the other arguments take the defaults that LiveRoomController
        // declares for startLive.
        startLive(context, from)
    }

    private fun launch(context: Context, params: BaseRoomParams) {
        // Set before startActivity, so the time taken to open the room includes starting the
        // activity.
        lastStartTime = System.currentTimeMillis()
        val intent = Intent(context, LiveRoomActivity::class.java)
            .putExtra(ReviewConfig.decodeString("vssqchexe"), params)
        // Starting an activity from a context that is not an Activity requires a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
