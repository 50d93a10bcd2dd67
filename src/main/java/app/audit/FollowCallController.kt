package app.audit

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.syradex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * Route interface of the app's services that the rooms, calls and pages reach through RalraTia
 * (app.userlist.AppNavigatorImpl implements it): open a page or deeplink, the guide and missed-call
 * dialogs, a user's info, the cached gifts of a room, and whether the gift panel is open.
 */
interface FollowCallController {
    /** Opens an in-app route or a web link. */
    fun openPage(context: Context, path: String)

    /** Shows the guide dialog that the start flow parked. */
    fun showGuide(data: GuideData)

    /** Shows the missed-call dialog over activity. */
    fun showMissedCallDialog(activity: FragmentActivity, userId: String, model: ShowMissedOutboundCallModel)

    /** The user's info, from the cache or the server; null when it can't be had. */
    suspend fun getUserInfo(userId: String): UserInfo?

    /** The gifts last loaded for roomId (a room or a gift group), or null. */
    fun getCachedGifts(roomId: String): List<GiftInfo>?

    /** Whether the gift panel is open over activity. */
    fun isGiftPanelShown(activity: FragmentActivity): Boolean
}
