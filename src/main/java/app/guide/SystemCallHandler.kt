/*
 * Handles an incoming system-call command and also reports whether a system call may be placed
 * now. handleSystemCall runs on a background coroutine. It drops the command unless
 * GarveFenHelper.isInterviewee() holds and the server-adjusted clock is within 10 seconds of the
 * command's servTime, then asks CallManager to start the call. On success it replaces the pending
 * DelayedSessionCheck and opens CallActivity, either through TaskFocusHelper or directly on the
 * main dispatcher. getCallState separately combines foreground state, the current activity and the
 * public lastPromptTime into a description and a should-call flag.
 */
package app.guide

import analytics.AnalyticsTracker
import app.call.controller.CallActivity
import app.live.room.activity.LiveRoomActivity
import app.feature.page.live.stage.RoomActivity
import app.call9.CallManager
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.internal.activity.VipCardActivity
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.SystemCallCmd
import app.activity.ActivityState
import app.activity.ActivityTracker2
import logging.Logger
import app.core2.ConfigHolder
import app.call8.ImKitInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.room4.LiveRoomManager
import app.bridge6.ServiceLocator
import app.missedcall.QuaternaryServiceHolder
import app.offline.GarveFenHelper
import app.diag.PaymentLauncher
import app.di.EventReporter
import app.flags2.StatsReporter
import strings.StringTable
import java.util.Timer
import kotlin.math.abs

object SystemCallHandler {


    var job: Job? = null
    var timer: Timer? = null
    var lastPromptTime = 0L
    /**
     * Computed once on first access from the user config's triggerIntervalSecond, defaulting to
     * 120 seconds, which gives 120000 ms; later config changes are not picked up.
     */
    val triggerIntervalMs by lazy { (ActivityState.getUserConfig()?.outboundCallConfig?.triggerIntervalSecond ?: 120) * 1000L }

    /**
     * 处理系统发起的呼叫
     */
    fun handleSystemCall(callInfo: SystemCallCmd) {


        // Each call launches on a fresh IO scope, so the caller returns at once and all checks
        // below run off the calling thread.
        CoroutineScope(Dispatchers.IO).launch {

            // Commands are ignored entirely unless this holds; no event is reported for this case.
            if(!GarveFenHelper.isInterviewee()) return@launch

            //判断接口返回时间和系统时间差是否超过10s
            val localTime = System.currentTimeMillis()/1000

            // serverBaseTime is treated as a millisecond offset from the local clock, and both
            // sides are in seconds; for example, a local time of 1000000 s with an offset of 5000
            // ms gives 1000005 s.
            val serverTime = localTime + ConfigHolder.serverBaseTime/1000

            val timeGap = serverTime-callInfo.servTime

            // abs rejects skew in either direction; with servTime 1000000, a serverTime of 1000012
            // gives a gap of 12 and is dropped, while a gap of -9 passes.
            if(abs(timeGap)>=10) {

                AnalyticsTracker(StringTable.decodeString("egxmsrcw}wxiqcgepp")).apply {

                    putParam(StringTable.decodeString("wyfcegxmsr"),StringTable.decodeString("xmqicmrzepmh"))
                    putParam(StringTable.decodeString("hmjjcxmqi"),timeGap.toString())
                    putParam(StringTable.decodeString("geppcqexglcmh"),callInfo.matchId)
                }.also { EventReporter.report(it, false, 3) }

                return@launch
            }

            val targetUid = callInfo.uid.toString()

            // The callback gets a success flag, a fail reason, the calling info and the channel
            // info; it calls withContext below, so it runs as a suspending lambda.
            CallManager.startSystemCall(targetUid, callInfo.matchId.toString(), { callSuccess, failReason, callingInfo, channalInfo ->

                if(!callSuccess){


                    AnalyticsTracker(StringTable.decodeString("egxmsrcw}wxiqcgepp")).apply {
                        putParam(StringTable.decodeString("wyfcegxmsr"),StringTable.decodeString("gergip"))
                        putParam(StringTable.decodeString("geppcqexglcmh"),callInfo.matchId)
                        putParam(StringTable.decodeString("gyvcegxmsr"),callInfo.action)
                        putParam(StringTable.decodeString("viewsr"),failReason)
                    }.also { EventReporter.report(it, false, 3) }

                    //如果接口调用失败，则调用miss call列表
                    QuaternaryServiceHolder.lazyInstance.value.fetchMissedCallList(callInfo.matchId.toString(),failReason)

                    Logger.info(StringTable.decodeString("W}wxiqGeppLiptiv"), StringTable.decodeString("viewsr>")+failReason)

                    return@startSystemCall
                }

                // A successful result that lacks either info object ends here silently, with no
                // event and no missed-call fetch.
                if(channalInfo==null||callingInfo==null) return@startSystemCall

                // Stamped before callingInfo is handed to CallActivity as extraInfo, so the
                // activity sees this command's match id.
                callingInfo.callMatchId = callInfo.matchId.toString()


                // Null ids become empty strings so DelayedSessionCheck always receives non-null
                // values.
                val callTagId = callingInfo.callTagId?:""

                val channalId = channalInfo.channelId?:""
                val callScene = callingInfo.callScene


                val matchId = callInfo.matchId

                // 判断是否之前有定时任务在运行，有则取消
                ImKitInitializer.appService?.cancel()

                // 启动新的任务
                ImKitInitializer.appService = CoroutineScope(Dispatchers.IO).launch {
                    // The previous job in ImKitInitializer.appService is cancelled first, so only
                    // the check for the latest call stays active.
                    DelayedSessionCheck(channalId,callTagId,callScene).invoke()
                }




                // The same caller object is passed to both launch paths below.
                val callUser = CallManager.loadCallUser(0, callInfo.uid.toString())

                if (TaskFocusHelper.isEligibleDevice()) {
                    // 上报成功事件
                    AnalyticsTracker(StringTable.decodeString("egxmsrcgepp")).apply {
                        putParam(StringTable.decodeString("wyfcegxmsr"),StringTable.decodeString("riihcjvsrx"))
                        putParam(StringTable.decodeString("geppcxekcmh"),callingInfo.callTagId)
                        putParam(StringTable.decodeString("geppcqexglcmh"),callInfo.matchId)
                    }.also { EventReporter.report(it, false, 3) }


                    Logger.info(StringTable.decodeString("W}wxiqGeppLiptiv"), StringTable.decodeString("mwRiihQsziXewoMrJvsrx"))
                    // TaskFocusHelper receives the ids and the launch lambda; when execute
                    // actually runs is decided there, not here.
                    TaskFocusHelper.launchSession(
                        channalInfo.channelId ?: StringTable.decodeString(""),
                        callingInfo.callTagId ?: StringTable.decodeString(""),

                        execute = {
                            CallActivity.CallLauncher.launchCall(
                                v = DatingApplication.instance,
                                outgoing = false,
                                caller = callUser,
                                callerLevel = EventScene.SYSTEM_CALL.sceneCode,
                                otmConfig = channalInfo,
                                extraInfo = callingInfo
                            )
                        }
                    )


                }else{

                    Logger.info(StringTable.decodeString("W}wxiqGeppLiptiv"), StringTable.decodeString("viwixQsziXewoJvsrxQevo"))
                    // ConfigHolder is refreshed before the switch, and the activity launch itself
                    // is done on the Main dispatcher.
                    ConfigHolder.refresh()
                    withContext(Dispatchers.Main) {

                        CallActivity.CallLauncher.launchCall(
                            v = DatingApplication.instance,
                            outgoing = false,
                            caller = callUser,
                            callerLevel = EventScene.SYSTEM_CALL.sceneCode,
                            otmConfig = channalInfo,
                            extraInfo = callingInfo
                        )
                    }

                }

            })


        }
    }



    /**
     * 系统呼叫状态
     * @return 返回一个 Pair，第一个元素为状态描述，第二个元素为是否应该拨打电话
     */
    fun getCallState(): Pair<String, Boolean> {
        val isAppInForeground = ConfigHolder.appStatus == ConfigHolder.AppState.Front

        // 检查是否正在支付或视频通话
        val activity = ActivityTracker2.currentActivity
        // Any one of these counts as busy; RoomActivity counts only when StatsReporter.roomId is
        // "2".
        val isInCall = when {
            PaymentLauncher.isPaymentActivity(activity) -> true
            activity is LiveRoomActivity -> true
            activity is RoomActivity && StatsReporter.roomId == "2" -> true
            activity is VipCardActivity || activity is ServiceLocator -> true
            LiveRoomManager.isLiveReady() -> true
            else -> false
        }

        // 检查呼叫间隔（1分钟内不重复呼叫）
        val currentTime = System.currentTimeMillis()
        // This uses a fixed 60000 ms, not triggerIntervalMs, and the comparison is strict; a
        // lastPromptTime of 0 always passes.
        val isIntervalPassed = (currentTime - lastPromptTime) > 60000L

        // All four conditions must hold; note that the interviewee check is the inverse of the
        // gate in handleSystemCall.
        val shouldCall = !GarveFenHelper.isInterviewee() && isAppInForeground && !isInCall && isIntervalPassed
        Logger.info(StringTable.decodeString("W}wxiqGeppLiptiv"), StringTable.decodeString("srpmri>")+isAppInForeground+StringTable.decodeString("0mwJsvfmhTeki>")+isInCall+StringTable.decodeString("0xw>")+isIntervalPassed)

        // 确定状态描述
        val stateDescription = when {
            // Only the first failing reason is reported, in the order foreground, busy, interval.
            // The interviewee check has no description of its own, so the final default can be
            // returned while shouldCall is false.
            !isAppInForeground -> StringTable.decodeString("rsxcsrpmri")
            isInCall -> StringTable.decodeString("jsvfmhhircteki")
            !isIntervalPassed -> StringTable.decodeString("rsxcxmqicwgsti")
            else -> StringTable.decodeString("")
        }
        // The first element is the description and the second is the should-call flag.
        return Pair(stateDescription, shouldCall)
    }
}
