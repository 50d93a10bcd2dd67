/*
 * Turns an incoming call notice into either a launched call screen or a rejection. process checks
 * the call timestamp against server time, then builds CallData from the peer token or polls
 * CallManager for it. It then waits for CallAcceptCheck through a continuation. After acceptance
 * it turns down busy users and calls that arrive while a CallActivity is open without
 * SettleFragment. Otherwise it hands off to handleIncomingCall, either at once or later through
 * TaskFocusHelper. handleIncomingCall either forwards the call as an event to a live or private
 * room screen, or launches CallActivity and replaces the shared ImKitInitializer.appService job
 * with a new ConnectJob.
 */
package app.call8

import app.activity.ActivityTracker2
import logging.Logger
import analytics.AnalyticsTracker
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.call.controller.CallActivity
import app.live.room.activity.LiveRoomActivity
import call.CallInfo
import app.call9.CallManager
import app.bootstrap2.CallScene
import app.bootstrap2.CallEndReason as EndReason
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.lib_commons.model.CallData
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity
import app.core2.CallRecordApi
import app.core2.ConfigHolder
import app.core2.LogSettings
import app.core2.TrackingState
import eventbus.EventBus
import app.call.report.CallInfoBuilder
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.guide.TaskFocusHelper
import androidx.lifecycle.LifecycleOwner
import app.livedata2.LiveRoomNotification
import app.call.message.CallMessageSender
import app.model8.TextValue
import app.utils.aEW_2
import app.di.EventReporter
import app.home3.SettleFragment
import app.strings.ReviewConfig

/**
 * Holds one incoming call's fixed data; process is a suspend function and must be called from a
 * coroutine.
 */
class IncomingCallHandler(
    private val callTime: Long,
    private val callInfo: CallExtraInfo,
    private val callId: String?,
    private val callUser: CallUser,
    private val peerId: String?
) {
    // ===== 入口 =====
    suspend fun process() {
        // Server time in seconds: local milliseconds and the offset are each divided by 1000 and
        // then summed, e.g. 1,700,000,000,500 ms local plus a 3,000 ms offset gives 1,700,000,000
        // + 3 = 1,700,000,003.
        val serverTime = System.currentTimeMillis() / 1000 + ConfigHolder.serverTimeOffset / 1000

        val callTagId = callInfo.callTagId ?: ""

        // 1. 时间校验
        val timeDiff = callTime - serverTime
        // A gap of 50 or more either way marks the call time invalid, e.g. a difference of 49
        // passes while 50 or -50 fails; this only reports the mismatch and forces the fetch below,
        // it does not end the call.
        val invalid = abs(timeDiff) >= 50
        if (invalid) {
            // The mismatch report carries both times, their absolute difference and the tag id,
            // which defaults to empty when absent.
            AnalyticsTracker(ReviewConfig.decodeString("mwcpsgepcxmqicmrzepmh")).apply {
                putParam(ReviewConfig.decodeString("wivzcxmqi"), callTime.toString())
                putParam(ReviewConfig.decodeString("psgepcxmqi"), serverTime.toString())
                putParam(ReviewConfig.decodeString("xmqichmjjivirgi"), abs(timeDiff).toString())
                putParam(ReviewConfig.decodeString("geppcxekcmh"), callTagId)
                EventReporter.report(this, false, 3)
            }
        }
        val callData: CallData
        val oppToken = callInfo.oppToken
        // CallData is built locally only when a peer token is present and the time check passed;
        // in every other case it is requested from CallManager.
        if (!oppToken.isNullOrEmpty() && !invalid) {
            //创建CallData
            callData = CallData(
                callId,
                60,
                30,
                30,
                null,
                null,
                null,
                callInfo.oppToken,
                serverTime,
                callInfo.transfer,
                false,
                callInfo.priority,
                2,
                extraInfo = null
            )
        } else {
            // Reported before fetching, with the token and the server time, call time and invalid
            // flag joined by underscores, e.g. 1000_1060_true.
            AnalyticsTracker(ReviewConfig.decodeString("egxmsrcgepp")).apply {
                putParam(ReviewConfig.decodeString("wyfcegxmsr"), ReviewConfig.decodeString("xsoircrypp"))
                putParam(ReviewConfig.decodeString("xsoir"), oppToken)
                putParam(ReviewConfig.decodeString("xmqi"), "${serverTime}_${callTime}_$invalid")
                putParam(ReviewConfig.decodeString("geppcxekcmh"), callInfo.callTagId)
                EventReporter.report(this, false, 3)
            }
            // 请求到CallData为止，每次请求后等待1秒，总超时40秒
            callData = aEW_2.fg(40000L) {
                var data: CallData? = null
                while (data == null) {
                    Logger.info(ReviewConfig.decodeString("geppHexe"), ReviewConfig.decodeString("viuyiwx gepp Hexe"))
                    data = CallManager.requestCallData(
                        callType = callInfo.callType,
                        peerId = peerId,
                        caller = true,
                        callId = callId,
                        callTagId = TextValue(callInfo.callTagId ?: ReviewConfig.decodeString("")),
                        callScene = callInfo.callScene,
                        searchType = callInfo.randomMatch,
                        useAuth = true
                    )
                    delay(1000)
                }
                data
            } as CallData
        }

        // process stays suspended until CallAcceptCheck, started on GlobalScope with this
        // continuation, resumes it; if it is never resumed, nothing below runs.
        val accepted = suspendCoroutine<Boolean> { continuation ->
            GlobalScope.launch { CallAcceptCheck(callData, callId, callInfo, continuation, callTime) }
        }
        // A refusal ends processing here without any further report or call result.
        if (!accepted) {
            return
        }

        // If the busy flag is already set, the call is turned down and no screen is launched: a
        // message goes to the peer, the call is reported and recorded as a Reject with the Busy
        // reason, and a call result is sent.
        if (TrackingState.getInstance().busy.get()) {
            CallMessageSender.sendCallMessage(peerId, callId, callInfo, ReviewConfig.decodeString("fyw}"), 1, 0, null)
            val reason = EndReason.Busy
            CallInfoBuilder.reportCall(
                peerId ?: ReviewConfig.decodeString(""),
                callId ?: ReviewConfig.decodeString(""),
                0,
                0,
                callInfo.callType,
                reason,
                false,
                true,
                EventScene.IncomingCall.sceneCode,
                -1,
                true,
                callInfo
            )
            CallRecordApi.record(
                CallRecordApi.Status.Reject,
                0,
                callId ?: ReviewConfig.decodeString(""),
                reason,
                false,
                peerId ?: ReviewConfig.decodeString(""),
                null,
                callInfo.callScene,
                callInfo.callMatchId
            )
            ImKitInitializer.sendCallResult(
                ReviewConfig.decodeString(";"),
                callId,
                callInfo.callTagId ?: ReviewConfig.decodeString(""),
                null,
                false
            )
            return
        }

        TrackingState.getInstance().keepWatch(
            ReviewConfig.decodeString("GeppYwivEgxmzmx}cwxevxGepp5"),
            callInfo.callTagId ?: ReviewConfig.decodeString(""),
            true
        )
        // visible is true only when a CallActivity exists and its fragment under that tag is a
        // SettleFragment; a missing activity or any other fragment yields false.
        val activity: Activity? = ActivityTracker2.findActivityOfClass(CallActivity::class.java)
        val callActivity: FragmentActivity? = activity as? CallActivity
        val visible: Boolean
        if (callActivity != null) {
            val fragment = callActivity.supportFragmentManager
                .findFragmentByTag(ReviewConfig.decodeString("PmziGeppIrhJvekqirx"))
            Logger.info(CallActivity.LOG_TAG, ReviewConfig.decodeString("mwGeppIrhWxexyw irhJvekqirxA") + fragment)
            visible = fragment is SettleFragment
        } else {
            visible = false
        }
        Logger.info(
            ReviewConfig.decodeString("RmqIrxvergi"),
            ReviewConfig.decodeString("mwGeppIrhWxexywA") + visible +
                ReviewConfig.decodeString("0geppEgxmzmx}A") + activity
        )
        // An open CallActivity that is not showing SettleFragment stops the new call: the activity
        // and its lifecycle state are reported, a call result is sent, and no call screen is
        // opened.
        if (activity != null && !visible) {
            AnalyticsTracker(ReviewConfig.decodeString("egxmsrcgepp")).apply {
                putParam(ReviewConfig.decodeString("wyfcegxmsr"), ReviewConfig.decodeString("egxci|mwx"))
                putParam(
                    ReviewConfig.decodeString("egxczmwmx"),
                    "${ActivityTracker2.currentActivity}_${ActivityTracker2.buildActivityKey(activity)}"
                )
                // The state is read only when the activity is a LifecycleOwner; otherwise the
                // parameter becomes the string "null".
                val lifecycle = (activity as? LifecycleOwner)?.lifecycle
                putParam(ReviewConfig.decodeString("egxcwxexi"), lifecycle?.currentState.toString())
                putParam(ReviewConfig.decodeString("geppcxekcmh"), callInfo.callTagId)
                EventReporter.report(this, false, 3)
            }
            ImKitInitializer.sendCallResult(
                ReviewConfig.decodeString("58"),
                callId,
                callInfo.callTagId ?: ReviewConfig.decodeString(""),
                callInfo.callScene,
                false
            )
            return
        }

        // When deferral is needed, handleIncomingCall runs later through TaskFocusHelper.
        // ConfigHolder.reset happens only on the immediate path.
        if (TaskFocusHelper.isEligibleDevice()) {
            AnalyticsTracker(ReviewConfig.decodeString("egxmsrcgepp")).apply {
                putParam(ReviewConfig.decodeString("ivvsv"), ReviewConfig.decodeString("riihcjvsrx"))
                putParam(ReviewConfig.decodeString("geppcxekcmh"), callInfo.callTagId)
                EventReporter.report(this, false, 3)
            }
            Logger.info(ReviewConfig.decodeString("RmqIrxvergi"), ReviewConfig.decodeString("hu1gepp mwRiihQsziXewoMrJvsrx"))
            // The lambda captures callData and visible as computed now, so the deferred launch
            // uses these values even if the activity state changes before it runs.
            TaskFocusHelper.launchSession(callId, callInfo.callTagId ?: ReviewConfig.decodeString("")) {
                handleIncomingCall(callUser, callId, callData, callInfo, peerId, visible)
            }
        } else {
            Logger.info(ReviewConfig.decodeString("RmqIrxvergi"), ReviewConfig.decodeString("hu1gepp viwixQsziXewoJvsrxQevo"))
            ConfigHolder.reset()
            // On this path the launch happens synchronously inside process, right after the reset.
            handleIncomingCall(callUser, callId, callData, callInfo, peerId, visible)
        }
    }

    companion object {
        /**
         * Called either directly from process or later from the TaskFocusHelper session;
         * activeScene receives the peer id from process and is stored as
         * TrackingState.activeScene.
         */
        fun handleIncomingCall(
            profile: CallUser,
            callId: String?,
            callData: CallData,
            info: CallExtraInfo,
            activeScene: String?,
            visible: Boolean
        ) {
            // Inside a live or private room the call is not launched here. Instead it is posted as
            // event code 8199 carrying a CallInfo, and TrackingState, log tags and the connect job
            // are left unchanged.
            if (ActivityTracker2.currentActivity is LiveRoomActivity || ActivityTracker2.currentActivity is PrivateRoomActivity) {
                EventBus.postEvent(
                    LiveRoomNotification(8199,
                        CallInfo(profile, callId, callData, EventScene.IncomingCall.sceneCode, info)))
                return
            }

            Logger.info(ReviewConfig.decodeString("EksveQwk"), ReviewConfig.decodeString("wxevx peyrgl egxmzmx}"))
            TrackingState.getInstance().activeScene = activeScene

            // The identity check picks the tag: callback calls tag logs with their own scene
            // value, and every other scene uses one fixed tag.
            if (info.callScene === CallScene.CallBack) {
                LogSettings.setTags(null, info.callScene.value, 1)
            } else {
                LogSettings.setTags(null, ReviewConfig.decodeString("geppmrk"), 1)
            }
            // Launched with the application instance as context, together with the visible flag
            // computed in process.
            CallActivity.CallLauncher.launchCall(DatingApplication.instance,
                true,
                profile,
                EventScene.IncomingCall.sceneCode,
                callData,
                info,
                visible)
            val callTagId = info.callTagId ?: ReviewConfig.decodeString("")
            val callScene = info.callScene
            // Any previous appService job is cancelled before the new ConnectJob replaces it, so
            // at most one such job is referenced at a time; a null appService is skipped.
            ImKitInitializer.appService?.cancel(null)

            // ConnectJob is cast to a suspend CoroutineScope lambda and started on GlobalScope, so
            // it is not tied to any screen's lifecycle and ends only on completion or through the
            // cancel above.
            ImKitInitializer.appService = GlobalScope.launch(block = ConnectJob(callTagId, callId, callScene, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
