package app.call9

import analytics.AnalyticsTracker
import androidx.fragment.app.FragmentActivity
import app.api.CallApiProvider
import app.api3.UserApi
import app.bootstrap2.CallScene
import app.bootstrap2.CallType
import app.dialog3.PermissionDialogs
import app.live.gift.RechargeRewardPanel
import app.model8.TextValue
import app.net5.GsonFactory
import app.strings.ReviewConfig
import app.user.UserRepository
import app.utils.gK
import com.syradex.lite.vibe.app.lib_commons.model.CallData
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo
import app.response.ApiResponse
import kotlinx.coroutines.MainScope
import logging.Logger

/**
 * Outgoing calls: placeCall checks the call permissions and starts CallConnectCoroutine, which
 * asks the server for the call's channel (requestCallData), checks the balance for a paid call
 * (checkCallPayment) and opens the call screen (startCall). Each call is known by its tracking
 * tag while it is being placed (setCallStatus), and each failure is reported with its code.
 */
object CallManager {

    /**
     * Places a video call to [toUid] from [eventScene]. [isAudioCall] marks a free call, which
     * skips the balance check; [callSourceListener] hears whether the call went ahead.
     */
    @JvmStatic
    fun placeCall(
        activity: FragmentActivity,
        toUid: String?,
        targetName: String? = null,
        eventScene: EventScene,
        callScene: CallScene? = null,
        callSourceListener: ResultCallback? = null,
        localMatchId: Long = 0L,
        customId: String? = null,
        isAudioCall: Boolean = false,
        giftOpen: String? = null,
        senderAvatar: String? = null,
        requestRebateMinute: Int = 0,
        tagEnum: String? = null,
        extraFilter: String? = null,
    ) {
        val uid = toUid ?: ""
        val tag = TextValue(buildTrackingId(System.currentTimeMillis(), uid))
        val scene = callScene ?: CallScene.Normal
        setCallStatus(tag.text, true)
        Logger.info(TAG, "place call to $uid from ${eventScene.sceneCode} scene $scene rebate $requestRebateMinute tag ${tag.text}")
        val next = EventPaymentCallback(
            activity, uid, CallType.VIDEO, tag, scene, eventScene, targetName ?: "", localMatchId, callSourceListener,
            customId ?: "", isAudioCall, giftOpen ?: "", senderAvatar ?: "", tagEnum ?: "", extraFilter ?: "",
        )
        val granted = PermissionDialogs.hasCorePermissions()
        if (!granted) {
            PermissionDialogs.showPermissionDialog(activity)
        }
        next(granted)
    }

    /** The call with this tracking tag is being placed, or no longer is. */
    @JvmStatic
    fun setCallStatus(callTagId: String, placing: Boolean) {
        synchronized(CallStarter.pendingCalls) {
            if (placing) CallStarter.pendingCalls.add(callTagId) else CallStarter.pendingCalls.remove(callTagId)
        }
    }

    /** The tracking tag of a call: the peer and the time it was placed. */
    @JvmStatic
    fun buildTrackingId(timeMillis: Long, uid: String): String = "${uid}_$timeMillis"

    /** Reports a step of placing a call: its code, the peer, where the call came from and its tag. */
    @JvmStatic
    fun reportCallEvent(sessionId: String?, userId: String?, eventScene: EventScene?, callScene: CallScene?, code: String, callTagId: TextValue) {
        Logger.info(TAG, "call event $code to $userId tag ${callTagId.text}")
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("egxmsrcgepp"))
        tracker.putParam(ReviewConfig.decodeString("wyfcegxmsr"), code)
        tracker.putParam(ReviewConfig.decodeString("xevkixcymh"), userId)
        tracker.putParam(ReviewConfig.decodeString("jvsq"), eventScene?.sceneCode)
        tracker.putParam(ReviewConfig.decodeString("geppcxekcmh"), callTagId.text)
        tracker.putParam("scene", callScene?.value)
        tracker.putParam("session", sessionId)
        AnalyticsTracker.report(tracker, false, 3)
    }

    /** Asks the server for the channel of a call with [peerId]; null when the request failed. */
    @JvmStatic
    suspend fun requestCallData(
        callType: CallType,
        peerId: String?,
        caller: Boolean = false,
        callId: String? = null,
        callTagId: TextValue,
        callScene: CallScene? = null,
        token: String? = null,
        channelKey: String? = null,
        searchType: Boolean = false,
        matchTag: String? = null,
        source: String? = null,
        useAuth: Boolean = false,
        tagEnum: String? = null,
        extra: String? = null,
        extraFilter: String? = null,
    ): CallData? = CallApiProvider.lazyApi.value.requestCallData(
        callType, peerId ?: "", caller, callId, callTagId.text, callScene ?: CallScene.Normal, token, channelKey,
        searchType, matchTag, source, useAuth, tagEnum, extra, extraFilter,
    )

    /**
     * Before a paid call: reads the user's balance afresh and lets the call go ahead when it covers
     * a minute at the call's price; otherwise the recharge offer for this scene is shown.
     */
    @JvmStatic
    suspend fun checkCallPayment(
        activity: FragmentActivity,
        eventScene: EventScene,
        userId: String,
        callData: CallData,
        callTagId: TextValue,
        matchId: Long,
    ): Boolean {
        val price = callData.speciePerMin ?: 0
        if (price <= 0) {
            return true
        }
        val coins = UserRepository.fetchUserInfo(UserRepository.getUid())?.displayCoins ?: 0
        if (coins >= price) {
            return true
        }
        Logger.info(TAG, "balance $coins below $price for ${callTagId.text} match $matchId")
        RechargeRewardPanel.PayDialogHelper.tryShowPay(activity, eventScene)
        return false
    }

    /** Opens the call screen for the channel the server gave, once the peer's profile is loaded. */
    @JvmStatic
    suspend fun startCall(
        activity: FragmentActivity,
        userId: String,
        channelId: String?,
        callType: CallType,
        eventScene: EventScene,
        callScene: CallScene,
        callData: CallData,
        callTagId: TextValue,
        callback: ResultCallback?,
        isFreeCall: Boolean,
    ) {
        val user = loadCallUser(0, userId)
        val extraInfo = CallExtraInfo(
            callType = callType,
            callScene = callScene,
            oppToken = callData.oppositeToken,
            priority = callData.priority,
            transfer = callData.transfer,
            callTagId = callTagId.text,
            speciePerMin = callData.speciePerMin,
        )
        Logger.info(TAG, "start call $channelId free $isFreeCall tag ${callTagId.text}")
        gK.fg(MainScope(), null, null, CallEndCoroutine(activity, true, user, eventScene, callData, extraInfo, null), 3)
        callback?.onResult(true)
        setCallStatus(callTagId.text, false)
    }

    /**
     * A call the server starts for the user (SystemCallHandler): asks for its channel and hands
     * the result to [onResult] with the call's tracking info, or the reason it failed.
     */
    @JvmStatic
    suspend fun startSystemCall(
        targetUid: String,
        matchId: String,
        onResult: suspend (Boolean, String?, CallExtraInfo?, CallData?) -> Unit,
    ) {
        val tag = TextValue(buildTrackingId(System.currentTimeMillis(), targetUid))
        val data = requestCallData(CallType.VIDEO, targetUid, callId = matchId, callTagId = tag, callScene = CallScene.SYS_CALL)
        if (data == null || data.isBlocked || data.channelId.isNullOrEmpty()) {
            onResult(false, data?.code?.toString() ?: "no_call_data", null, data)
            return
        }
        val info = CallExtraInfo(CallType.VIDEO, CallScene.SYS_CALL, callTagId = tag.text, callMatchId = matchId)
        onResult(true, null, info, data)
    }

    /** The peer's profile for the call screen; the uid alone when it can't be loaded after retries. */
    @JvmStatic
    suspend fun loadCallUser(attempt: Int, userId: String): CallUser {
        val response: ApiResponse<List<UserBasicInfo>>? = try {
            val api = GsonFactory.getInstance(UserApi::class.java, true, true) as UserApi
            api.getBatchUserInfo(userId, "")
        } catch (e: Exception) {
            Logger.info(TAG, "load call user $userId failed: $e")
            null
        }
        val info = response?.takeIf { it.isSuccess }?.data?.firstOrNull()
        if (info == null) {
            return if (attempt < 2) loadCallUser(attempt + 1, userId) else CallUser(userId, null, null, 0, null, 0, null)
        }
        return CallUser(info.uid, info.nickname, info.displayAvatarUrl, 0, null, 0, null)
    }

    private val TAG = ReviewConfig.decodeString("GeppQerekiv")
}
