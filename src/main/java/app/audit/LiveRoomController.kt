package app.audit

import android.content.Context
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * Route interface of the live rooms (RalraTia; ILiveServiceImpl implements it): opens a user's
 * room, starts the signed-in anchor's own live, and tells the room now open.
 */
interface LiveRoomController {
    /** The live id and room type of the room now open, for the event reports. */
    val statParams: StatParams

    /** The mode of the room now open; 0 when no room is open. */
    fun getRoomMode(): Int

    /**
     * Opens the room of userInfo (or the first of uidList); from names the entry for the reports,
     * position is the room's index in uidList, liveId the live to join, auditState the audit view
     * to show over the room, extra what the entry passes on.
     */
    fun openRoom(
        context: Context,
        userInfo: UserInfo?,
        from: String,
        roomType: Int,
        uidList: List<String>?,
        position: Int,
        liveId: String?,
        extra: Any?,
        auditState: EvnoTorState?,
    )

    /** openRoom with the trailing arguments left at their defaults. */
    fun openRoomWithDefaults(
        context: Context,
        userInfo: UserInfo?,
        from: String,
        roomType: Int,
        uidList: List<String>? = null,
        position: Int = 0,
        liveId: String? = null,
        extra: Any? = null,
        auditState: EvnoTorState? = null,
    ) = openRoom(context, userInfo, from, roomType, uidList, position, liveId, extra, auditState)

    /** Starts the signed-in anchor's own live; from names the entry for the reports. */
    fun startLive(context: Context, from: String, liveId: String? = null, roomType: Int = 0, mode: Int = 0)

    /** Starts the anchor's own live from a user page; asUser tells that the page is the user's own. */
    fun startLiveWithDefaults(context: Context, from: String, asUser: Boolean)

    /** The room figures that the reports carry. */
    data class StatParams(val liveId: String, val roomType: Int)

    /** Java entry points that leave the arguments whose bit is set in defaults at their defaults. */
    object LiveRoomDefaults {
        @JvmStatic
        fun openRoomWithDefaults(
            controller: LiveRoomController,
            context: Context,
            userInfo: UserInfo?,
            from: String,
            roomType: Int,
            uidList: List<String>?,
            position: Int,
            liveId: String?,
            extra: Any?,
            auditState: EvnoTorState?,
            defaults: Int,
        ) = controller.openRoom(
            context, userInfo, from, roomType,
            if (defaults and 16 != 0) null else uidList,
            if (defaults and 32 != 0) 0 else position,
            if (defaults and 64 != 0) null else liveId,
            if (defaults and 128 != 0) null else extra,
            if (defaults and 256 != 0) null else auditState,
        )

        @JvmStatic
        fun startLiveWithDefaults(
            controller: LiveRoomController,
            context: Context,
            from: String,
            liveId: String?,
            roomType: Int,
            mode: Int,
            defaults: Int,
        ) = controller.startLive(
            context, from,
            if (defaults and 4 != 0) null else liveId,
            if (defaults and 8 != 0) 0 else roomType,
            if (defaults and 16 != 0) 0 else mode,
        )
    }
}
