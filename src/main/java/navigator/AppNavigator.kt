/*
 * Declares a contract only: it holds no state and fixes no call order, so every behaviour lives in
 * the implementing class. Calls take the caller's FragmentActivity or Context, and their results
 * come back by return value, by a suspend result, or through the listener or callback passed in.
 * The suspend members must be called from a coroutine.
 */
package navigator

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.zM
import app.experience.GameRoomActivity
import billing.RechargeListener
import app.call9.ResultCallback as CallResultCallback
import callback.OnAllowListener
import callback.OnCancelListener
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus
import app.ui5.FullBleedDialog
import app.web2.SimpleWebFragment

/**
 * The app's navigation and service hub as the shared modules reach it (app.userlist.AppNavigatorImpl
 * implements it): tasks, conversations, pay and recharge, cover upload, web pages, live-room links,
 * the gift panel, follow and permission dialogs, calls, the feature switches and sharing.
 */
interface AppNavigator {
    fun launchTask(activity: FragmentActivity, id: String)

    fun startConversation(
        activity: FragmentActivity,
        userId: String,
        type: String,
        source: String,
    )

    fun openUserPageFromSquare(activity: FragmentActivity, userId: String)

    fun startPay(activity: FragmentActivity, info: PayExtraInfo)

    fun openFunctionPage(activity: FragmentActivity, path: String)

    fun openUserPageFromChat(activity: FragmentActivity, userId: String)

    /**
     * Returns a mutable ArrayList of activity classes, so a caller can change the list it
     * receives.
     */
    fun getExcludedActivities(): ArrayList<Class<out Activity>>

    /**
     * Suspends until the switch value is known, so it cannot be called from plain UI code.
     */
    suspend fun fetchSwitch(): Boolean

    fun showRechargeDialog(
        activity: FragmentActivity,
        userId: String,
        scene: EventScene,
        listener: RechargeListener,
        isBackup: Boolean,
        from: String,
        extra: Int,
    )

    fun hideGiftPanel()

    fun completeTask(taskId: String)

    /**
     * Returns null when no user is produced, so every caller must handle the null case.
     */
    suspend fun fetchUserInfo(userId: String): UserInfo?

    fun openWeb(context: Context, url: String)

    fun isLiving(): Boolean

    fun initStartup()

    fun isPartyOpen(): Boolean

    fun openMain(activity: FragmentActivity)

    fun isLiveOpen(): Boolean

    fun verifyCover(activity: FragmentActivity, result: zM<UploadStatus>)

    fun showTipDialog(context: Context)

    fun onInit()

    /**
     * An implementation that launches its work in the given lifecycle scope has that work
     * cancelled when the owning lifecycle is destroyed.
     */
    fun pickCover(activity: FragmentActivity, scope: LifecycleCoroutineScope, result: zM<UploadStatus>)

    fun uploadCover(activity: FragmentActivity, uri: Uri, scope: LifecycleCoroutineScope, result: zM<UploadStatus>)

    /**
     * Hands back the fragment without adding it, so the caller must attach it to a container.
     */
    fun createWebFragment(paramValue: String, extraParamValue: String): SimpleWebFragment

    /**
     * Takes a nullable activity, so implementations must accept null.
     */
    fun openHelpPage(activity: GameRoomActivity?)

    fun openLiveRoomLink(context: Context, link: String, callback: RouteCallback)

    fun postSwitchEvent(enabled: Boolean)

    fun flushCampaignDialogs()

    /**
     * The result holder may be null, so implementations must not assume one is given.
     */
    suspend fun loadGifts(roomId: String, forceRefresh: Boolean, result: zM<List<GiftInfo>>?)

    fun isQuickMatchOnTop(): Boolean

    /**
     * The callback is optional, so a call can be requested without any result reaching the caller.
     */
    fun requestCall(userId: String, playName: String, callback: CallResultCallback?)

    fun ensureMainPage()

    fun getDeviceId(): String

    fun openDetail(
        activity: FragmentActivity,
        targetId: String,
        mode: Int,
        title: String,
        content: String,
        extra: String,
    )

    fun isMatchOpen(): Boolean

    fun share(activity: FragmentActivity, text: String, link: String)

    fun openUrl(context: Context, url: String)

    /**
     * Returns the dialog to the caller, and the user's choice arrives through the allow or cancel
     * listener.
     */
    fun createPermissionDialog(
        activity: FragmentActivity,
        content: String,
        allowListener: OnAllowListener,
        cancelListener: OnCancelListener,
    ): FullBleedDialog
}
