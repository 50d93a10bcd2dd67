package app.audit

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.bootstrap2.CallScene
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel
import com.syradex.lite.vibe.app.data.model.follow.AfterCallActionFollowData
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import app.live.model2.MicGiftInfo

/**
 * Route interface of the app's services that the rooms, calls and pages reach through RalraTia
 * (app.userlist.AppNavigatorImpl implements it): open a page or deeplink, the guide and missed-call
 * dialogs, a user's info, the cached gifts of a room, whether the gift panel is open, calls to a
 * user, whether a call holds the user, the room audio while a voice message plays, and the
 * forced sign-out when the session is refused.
 */
interface FollowCallController {
    /** Opens an in-app route or a web link. */
    fun openPage(context: Context, path: String)

    /** Shows the guide dialog that the start flow parked. */
    fun showGuide(data: GuideData)

    fun showFollowAction(activity: FragmentActivity?, data: AfterCallActionFollowData?)

    fun showGiftPanel(params: MicGiftInfo)

    /** Shows the missed-call dialog over activity. */
    fun showMissedCallDialog(activity: FragmentActivity, userId: String, model: ShowMissedOutboundCallModel)

    /** The user's info, from the cache or the server; null when it can't be had. */
    suspend fun getUserInfo(userId: String): UserInfo?

    /** The gifts last loaded for roomId (a room or a gift group), or null. */
    fun getCachedGifts(roomId: String): List<GiftInfo>?

    /** Whether the gift panel is open over activity. */
    fun isGiftPanelShown(activity: FragmentActivity): Boolean

    /** Places a video call to uid from a room list; mediaType is the event scene key, roomType the call scene. */
    fun startCall(ctx: FragmentActivity, uid: String, mediaType: String, roomType: String)

    /** Places a video call to userId from a live or private room. */
    fun startCall(
        host: FragmentActivity?,
        userId: String,
        eventScene: EventScene,
        liveInviteScene: CallScene,
        isExperience: Boolean,
        roomId: String,
        rebateFlag: Int
    )

    /** Whether a call screen holds the user, so the room's RTC failures are left to it. */
    fun isBusy(): Boolean

    /** Mutes (true) or restores (false) the remote room audio, as a voice message plays. */
    fun setEnabled(enable: Boolean)

    /** Signs the user out after the server refused the session; reason is logged. */
    fun setTag(reason: String)
}
