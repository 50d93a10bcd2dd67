package app.dispatch2

import app.account.view.AnchorIncomeActivity
import app.experience.SplashActivity
import logging.Logger
import app.avatar2.AnchorDailyIncomeHolder
import app.avatar2.AnchorIncomeFetcher
import app.banner2.TelsaRenFragment
import Builders.CharArrayAppender
import app.call7.CallViewModel
import app.contacts.ui.TaskTracker
import app.core2.CallRecordApi
import app.bootstrap2.EventType
import app.core2.LogSettings
import guard.ErrorGuard
import app.helpers.EventParamWriter
import logging.LogHelper
import app.home4.HomeFragment as MainTabFragment
import app.live.gift.PrivateRoomCallFragment
import app.live.room3.ImRoomEnterFragment
import app.live.ui4.CallHandlerFragment
import charlog.CharLogger
import app.math.MatrixHelper
import app.di.FlagHelpers
import app.purchase.ScriptChannelBridge
import app.di.EventReporter as EventDispatcher
import app.utils.Coroutines
import app.utils.Functions
import app.utils.Optionals
import text.StringUtils2
import analytics.AnalyticsTracker
import com.syradex.lib.gartatia.largeimagemonitor.IdleDrawableWatcher

// Reverses the fixed character shift applied to embedded literals.
private fun decodeChars(encoded: String): CharArray {
    // Only codes 33..127 are rotated by -37 modulo 94 and kept within 33..126; all other
    // characters pass through unchanged. For example, 33 gives -4, then 90, then 123.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

/**
 * mode picks the payload type, so a payload of another type throws ClassCastException in that
 * branch.
 */
class TaskRunner2(val payload2: Any, val mode: Int) : Runnable {
    override fun run() {
    when(mode) {
        // Task 0 was ComponentActivity's pending fully-drawn report; the served androidx.activity
        // ComponentActivity runs its own.
        1->
            (payload2 as AnchorIncomeActivity).let { activity ->
                val incomeRecyclerView = activity.getIncomeList()
                if (incomeRecyclerView != null) {
                    incomeRecyclerView.scrollToPosition(activity.getAdapter().getSelectedPosition())
                }

                val type: String? = activity.getIntentArgsHolder().getValue() as String?
                if (type != null) {
                    val items = activity.getAdapter().getItems()
                    // Without this guard, indexing the selected position of an empty list would
                    // throw.
                    if (items.size > 0) {
                        val dateRange = (items[activity.getAdapter().getSelectedPosition()] as Optionals.Pair2).first() as String
                        val endDate = StringUtils2.replace(dateRange, ReviewConfig.decodeString("3"), ReviewConfig.decodeString(""), true)

                        val holder = activity.getViewModelHolder().getValue() as AnchorDailyIncomeHolder
                        Coroutines.CoroutineLauncher.launch(holder.getViewModelScope(), null, null, AnchorIncomeFetcher(type, endDate, holder, null), 3)
                    }
                }
            }
        2->
            (payload2 as SplashActivity).let {
                SplashActivity.ZERO_CODE
                it.trackSkip()
            }
        3->
            (payload2 as TaskTracker).let { task ->
                if (!ErrorGuard.ignoredClasses.contains(TaskTracker::class.java)) {
                    // Any Throwable is reported rather than thrown, so a failing task cannot break
                    // the caller's thread.
                    try {
                        task.execute()
                    } catch (e: Throwable) {
                        ErrorGuard.report(TaskTracker::class.java, e)
                    }
                }
            }
        4->
            (payload2 as IdleDrawableWatcher).scan()
        5->
            (payload2 as TelsaRenFragment).let { fragment ->
                val parent = fragment.getParentFragment()
                if (parent is MainTabFragment) {
                    parent.let { main ->
                        val pager = main.pager
                        // Swiping is re-enabled only when it is currently off; otherwise the pager
                        // is left as it is.
                        if (pager != null && !pager.isUserInputEnabled) {
                            pager.isUserInputEnabled = true
                        }
                    }
                }
            }
        6->
            PrivateRoomCallFragment.endCallWithReason(payload2 as PrivateRoomCallFragment, String(decodeChars("vssqcgpswicxmqisyx")))
        7->
            (payload2 as Functions.Function0<*>).invoke()
        8->
            (payload2 as ImRoomEnterFragment).let { fragment ->
                val logTag = fragment.getLogTag()
                val builder = StringBuilder()
                Builders.CharArrayAppender.append(decodeChars("qGligoIrxivVyrrefpi0mwIrxivGlexVssqA"), builder)
                LogHelper.appendAndLog(builder, fragment.getEntered(), Logger.AppLogger, logTag)
                // Polling starts only while the room is not yet entered.
                if (!fragment.getEntered()) {
                    fragment.startPolling()
                }
            }
        9->
            (payload2 as CallViewModel).let { vm ->
                val delay = (if (vm.getIsInvited()) 1000 else 200).toLong()
                vm.getHandler().postDelayed(vm.getTicker(), delay)
                if (vm.getIsInvited()) {
                    val status = vm.getConnectStatus()
                    val isNotified = vm.getIsNotified()
                    // The begin branch runs while the notified flag is unset or the tick count is
                    // still 0. After that, progress is recorded on every 60th tick, which is once
                    // a minute at 1000 ms per tick.
                    if (isNotified.get() && status != 0) {
                        if (status % 60 == 0) {
                            CallRecordApi.recordProgress(status, vm.getCallId(), vm.getPeerUid(), vm.getCallInfo().getCallTagId() ?: "")
                        }
                    } else {
                        isNotified.set(true)
                        val callId = vm.getCallId()
                        val peerUid = vm.getPeerUid()
                        val callTagId = vm.getCallInfo().getCallTagId() ?: ""
                        // The start time is stored in whole seconds, for example 1700000000123 ms
                        // becomes 1700000000.
                        CallRecordApi.startTimes.put(callId, System.currentTimeMillis() / 1000)
                        CallRecordApi.record(callId, EventType.Begin, 0, peerUid, callTagId)
                        val event = AnalyticsTracker(ReviewConfig.decodeString("geppcfikmr"))
                        EventParamWriter.writePairs("glerripMh", event, callId, "geppcxekcmh", callTagId)
                        EventDispatcher.track(event, false, 3)
                        if (vm.getCallInfo().getCallScene() == CallScene.CallBack) {
                            LogSettings.setTags(null, vm.getCallInfo().getCallScene().value, 1)
                        } else {
                            LogSettings.setTags(null, ReviewConfig.decodeString("geppmrk"), 1)
                        }
                    }
                    vm.connectStatus = vm.getConnectStatus() + 1
                    vm.getErrorCode().onTick(vm.getConnectStatus())
                    // Fires exactly once, on the 30th invited tick.
                    if (vm.getConnectStatus() == 30) {
                        EventDispatcher.track(AnalyticsTracker(String(decodeChars("qfcgeppcxmqicwyjjmgmirx"))), false, 2)
                    }
                } else {
                    // Exactly 0 only before the first increment, so this runs on the first
                    // uninvited tick.
                    if (vm.getSignalStrength() == 0.0f) {
                        CallRecordApi.recordFinish(vm.getCallId(), vm.getPeerUid(), vm.getCallInfo().getCallTagId() ?: "")
                    }
                    vm.getCallInfo().getCallScene()
                    if (vm.getIsOutgoing()) {
                        // Limits are elapsed seconds: 40 when outgoing and 50 otherwise.
                        if (vm.getSignalStrength() >= 40.0f) {
                            CharLogger.log(decodeChars("mrgsqmrk xmqi syx"), "g")
                            vm.endCall(CallEndReason.IncomingTimeout, null)
                        }
                    } else if (vm.getSignalStrength() >= 50.0f) {
                        if (vm.getCallInfo().getCallScene().value == CallScene.CallBack.value) {
                            val event = AnalyticsTracker(ReviewConfig.decodeString("geppcfegocxmqicsyx"))
                            event.putTwoMappings(ReviewConfig.decodeString("glexcmh"), vm.getCallId())
                            event.putTwoMappings(ReviewConfig.decodeString("xevkixcymh"), vm.getPeerUid())
                            event.putTwoMappings(ReviewConfig.decodeString("geppcxekcmh"), vm.getCallInfo().getCallTagId())
                            EventDispatcher.track(event, false, 3)
                        }
                        CharLogger.log(decodeChars("syxksmrk xmqi syx"), "g")
                        vm.endCall(CallEndReason.OutGoingTimeout, null)
                    }
                    // At 200 ms per tick, 0.2 s is added each tick, so 50 s takes 250 ticks.
                    vm.setSignalStrength(vm.getSignalStrength() + (delay / 1000.0f))
                    if (!vm.getIsRejected() && !vm.getIsOutgoing()) {
                        // System calls are exempt from this 30 s limit.
                        if (!vm.isSystemCall() && vm.getVolume() >= 30) {
                            vm.endCall(CallEndReason.JoinChannelTimeOut, null)
                        }
                        vm.setVolume(vm.getVolume() + (delay / 1000.0f))
                    }
                }
                // The isRunning flag makes this block run once per view model, on the first
                // invited tick that reaches it.
                if (!vm.getIsRunning().get() && vm.getIsInvited()) {
                    // A near-zero value is replaced by wall-clock seconds since call start, for
                    // example 5000 ms gives 5.0.
                    if (vm.getSignalStrength() <= 1.0f && CallHandlerFragment.getCallStartTime() > 0) {
                        vm.setSignalStrength(((System.currentTimeMillis() - CallHandlerFragment.getCallStartTime()).toFloat()) / 1000.0f)
                    }
                    val level = MatrixHelper.toIndex(vm.getSignalStrength())
                    Logger.AppLogger.info("g", ReviewConfig.decodeString("hu1gepp {emx5A") + vm.getSignalStrength() + ReviewConfig.decodeString("0{emx6A") + level)
                    vm.getIsRunning().set(true)
                    val event = AnalyticsTracker(ReviewConfig.decodeString("geppc{emxcxmqi"))
                    event.putTwoMappings(FlagHelpers.putExtraInfo(level, event, ReviewConfig.decodeString("hyvexmsr"), "{emxcwigsrh"), vm.getSignalStrength().toString())
                    event.putTwoMappings(ReviewConfig.decodeString("geppcxekcmh"), vm.getCallInfo().getCallTagId().toString())
                    event.putTwoMappings(ReviewConfig.decodeString("glexcmh"), vm.getCallId())
                    event.putTwoMappings(ReviewConfig.decodeString("wgiri"), vm.getCallInfo().getCallScene().toString())
                    event.putTwoMappings(ReviewConfig.decodeString("erglsvcmh"), (vm.getCallInfo().getTransfer()?.anchorId).toString())
                    event.putTwoMappings(ReviewConfig.decodeString("xevkixcymh"), vm.getPeerUid())
                    event.putTwoMappings(ReviewConfig.decodeString("mwcmrgsqmrk"), vm.getIsOutgoing().toString())
                    EventDispatcher.track(event, false, 3)
                }
            }
        else->
            (payload2 as ScriptChannelBridge).let { bridge ->
                bridge.getWebView().loadUrl(ReviewConfig.decodeString("nezewgvmtx>srGsrjmvqJsphKeqi,-"))
                // The log is written right after the load call is made and does not wait for its
                // result.
                Logger.AppLogger.debug(bridge.getChannelName(), ReviewConfig.decodeString("jsphKeqiEgxyepp}"))
            }
    }}
}
