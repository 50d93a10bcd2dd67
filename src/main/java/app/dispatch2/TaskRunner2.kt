/*
 * Runs one of several small UI and call jobs, chosen by an integer mode, so one Runnable class can
 * carry many different tasks. The constructor pairs a mode with a payload, and run() casts the
 * payload to the type that mode expects before acting on it. Most branches do a single action,
 * while mode 9 is a call-timer tick that reads and advances counters kept on the CallViewModel.
 * decodeChars turns embedded character-shifted literals back into text for logs and events.
 */
package app.dispatch2

import app.account.view.AnchorIncomeActivity
import app.experience.SplashActivity
import logging.Logger
import app.avatar2.AnchorDailyIncomeHolder
import app.avatar2.AnchorIncomeFetcher
import app.banner2.TelsaRenFragment
import Builders.CharArrayAppender
import app.call7.CallViewModel
import tasks.Task as TaskTracker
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
import app.strings.ReviewConfig
import app.bootstrap2.CallEndReason
import app.bootstrap2.CallScene
import androidx.lifecycle.viewModelScope
import text.StringUtils2
import analytics.AnalyticsTracker
import com.syradex.lib.gartatia.largeimagemonitor.IdleDrawableWatcher

// Reverses the fixed character shift applied to embedded literals.
private fun decodeChars(encoded: String): CharArray {
    // The output has the same length as the input and maps each character one to one, so indices
    // line up.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 through 127 are shifted; spaces, control characters and anything above 127
        // pass through unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            // Subtracting 37 can go negative, and Kotlin's % keeps the sign of the dividend, so
            // the step below wraps the result back into 0..93. For example, code 40 gives 3, then
            // 36, while code 33 gives -4, then 90 after adding 94, then 123.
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
 * mode picks the branch and fixes the runtime type payload2 must have, so a mismatched pair throws
 * ClassCastException from run(). Mode values outside 1 through 9, including 0, fall to the final
 * branch.
 */
class TaskRunner2(val payload2: Any, val mode: Int) : Runnable {
    override fun run() {
    when(mode) {
        // Task 0 was ComponentActivity's pending fully-drawn report; the served androidx.activity
        // ComponentActivity runs its own.
        1->
            (payload2 as AnchorIncomeActivity).let { activity ->
                val incomeRecyclerView = activity.incomeList
                // The list may be absent, in which case the scroll to the adapter's selected row
                // is skipped rather than failing.
                if (incomeRecyclerView != null) {
                    incomeRecyclerView.scrollToPosition(activity.adapter.selectedIndex)
                }

                // Without the intent extra no income fetch is started, though the scroll above
                // still happens.
                val type: String? = activity.intentExtra.value as String?
                if (type != null) {
                    val items = activity.adapter.data
                    // Only an empty list is guarded: selectedIndex must still be a valid index
                    // into data, and each item must be a Pair whose first element is a String.
                    if (items.size > 0) {
                        val dateRange = (items[activity.adapter.selectedIndex] as Pair<*, *>).first as String
                        // The selected label is rewritten by a case-insensitive replace of one
                        // decoded literal with another before it is passed to the fetcher as the
                        // end date.
                        val endDate = StringUtils2.replace(dateRange, ReviewConfig.decodeString("3"), ReviewConfig.decodeString(""), true)

                        val holder = activity.viewModelHolder.value
                        // The fetch runs in the holder's viewModelScope, so it is cancelled when
                        // that view model is cleared, not with the activity.
                        Coroutines.CoroutineLauncher.launch(holder.viewModelScope, null, null, AnchorIncomeFetcher(type, endDate, holder, null), 3)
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
                    // The task is skipped entirely when its class is on ErrorGuard's ignore list.
                    try {
                        task.execute()
                    } catch (e: Throwable) {
                        // Any Throwable, errors included, is handed to ErrorGuard instead of
                        // propagating, so run() returns normally.
                        ErrorGuard.report(TaskTracker::class.java, e)
                    }
                }
            }
        4->
            (payload2 as IdleDrawableWatcher).scan()
        5->
            (payload2 as TelsaRenFragment).let { fragment ->
                val parent = fragment.parentFragment
                // Only a MainTabFragment parent has the pager; with any other parent, or none,
                // nothing happens.
                if (parent is MainTabFragment) {
                    parent.let { main ->
                        val pager = main.pager
                        // Swiping is re-enabled only if it was turned off, and a missing pager is
                        // ignored.
                        if (pager != null && !pager.isUserInputEnabled) {
                            pager.isUserInputEnabled = true
                        }
                    }
                }
            }
        // Ends the private-room call with a fixed reason decoded from a shifted literal.
        6->
            PrivateRoomCallFragment.endCallWithReason(payload2 as PrivateRoomCallFragment, String(decodeChars("vssqcgpswicxmqisyx")))
        // Runs any no-argument callback; FullyDrawnCallback implements Functions.Function0 and can
        // be carried here.
        7->
            (payload2 as Functions.Function0<*>).invoke()
        8->
            (payload2 as ImRoomEnterFragment).let { fragment ->
                val logTag = fragment.logTag
                val builder = StringBuilder()
                Builders.CharArrayAppender.append(decodeChars("qGligoIrxivVyrrefpi0mwIrxivGlexVssqA"), builder)
                // Logs the decoded prefix with the fragment's entered flag under its log tag, then
                // decides whether to poll.
                LogHelper.appendAndLog(builder, fragment.entered, Logger.AppLogger, logTag)
                // Polling starts only while the room has not been entered.
                if (!fragment.entered) {
                    fragment.startPolling()
                }
            }
        9->
            (payload2 as CallViewModel).let { vm ->
                val delay = (if (vm.isInvited) 1000 else 200).toLong()
                // The tick interval is 1000 ms for an invited call and 200 ms otherwise, and the
                // same delay is later added in seconds to counters, so each tick adds 1.0 or 0.2.
                vm.mainHandler.postDelayed(vm.pendingAction, delay)
                if (vm.isInvited) {
                    val status = vm.connectStatus
                    val isNotified = vm.isNotified
                    // A first tick is detected by the notified flag being false or connectStatus
                    // still being 0; later ticks take the progress branch.
                    if (isNotified.get() && status != 0) {
                        // connectStatus counts ticks, so with 1000 ms ticks a progress record is
                        // written about once a minute (at counts 60, 120 and so on).
                        if (status % 60 == 0) {
                            CallRecordApi.recordProgress(status, vm.callId, vm.peerUid, vm.callInfo.callTagId ?: "")
                        }
                    } else {
                        // Setting the flag first makes the begin record, start timestamp and
                        // analytics event happen once per call; the start time is stored in whole
                        // seconds, keyed by call id.
                        isNotified.set(true)
                        val callId = vm.callId
                        val peerUid = vm.peerUid
                        val callTagId = vm.callInfo.callTagId ?: ""
                        CallRecordApi.startTimes.put(callId, System.currentTimeMillis() / 1000)
                        CallRecordApi.record(callId, EventType.Begin, 0, peerUid, callTagId)
                        val event = AnalyticsTracker(ReviewConfig.decodeString("geppcfikmr"))
                        EventParamWriter.writePairs("glerripMh", event, callId, "geppcxekcmh", callTagId)
                        EventDispatcher.track(event, false, 3)
                        // Callback-scene calls tag logs with the scene's own value, and all other
                        // scenes use a fixed decoded tag.
                        if (vm.callInfo.callScene == CallScene.CallBack) {
                            LogSettings.setTags(null, vm.callInfo.callScene.value, 1)
                        } else {
                            LogSettings.setTags(null, ReviewConfig.decodeString("geppmrk"), 1)
                        }
                    }
                    // The counter advances after the checks above, so the first tick records Begin
                    // while the count is 0 and leaves it at 1.
                    vm.connectStatus = vm.connectStatus + 1
                    vm.errorCode.jY(vm.connectStatus)
                    // The one-off event fires when the count reaches 30, which is 30 seconds in
                    // when ticks come every 1000 ms.
                    if (vm.connectStatus == 30) {
                        EventDispatcher.track(AnalyticsTracker(String(decodeChars("qfcgeppcxmqicwyjjmgmirx"))), false, 2)
                    }
                } else {
                    // signalStrength is 0.0 only before any increment below has run, so this
                    // finish record belongs to the first non-invited tick.
                    if (vm.signalStrength == 0.0f) {
                        CallRecordApi.recordFinish(vm.callId, vm.peerUid, vm.callInfo.callTagId ?: "")
                    }
                    vm.callInfo.callScene
                    // Thresholds are checked before the increment; at 0.2 per tick, reaching 40.0
                    // takes about 200 ticks (about 40 seconds). A true isOutgoing ends the call
                    // with IncomingTimeout at 40, otherwise OutGoingTimeout ends it at 50.
                    if (vm.isOutgoing) {
                        if (vm.signalStrength >= 40.0f) {
                            CharLogger.log(decodeChars("mrgsqmrk xmqi syx"), "g")
                            vm.endCall(CallEndReason.IncomingTimeout, null)
                        }
                    } else if (vm.signalStrength >= 50.0f) {
                        // Only callback-scene calls send the timeout analytics event before
                        // ending.
                        if (vm.callInfo.callScene.value == CallScene.CallBack.value) {
                            val event = AnalyticsTracker(ReviewConfig.decodeString("geppcfegocxmqicsyx"))
                            event.put(ReviewConfig.decodeString("glexcmh"), vm.callId)
                            event.put(ReviewConfig.decodeString("xevkixcymh"), vm.peerUid)
                            event.put(ReviewConfig.decodeString("geppcxekcmh"), vm.callInfo.callTagId)
                            EventDispatcher.track(event, false, 3)
                        }
                        CharLogger.log(decodeChars("syxksmrk xmqi syx"), "g")
                        vm.endCall(CallEndReason.OutGoingTimeout, null)
                    }
                    // Adding the delay in seconds makes signalStrength track elapsed seconds on
                    // this path.
                    vm.signalStrength = vm.signalStrength + (delay / 1000.0f)
                    // The join-channel timeout applies only to incoming calls that were not
                    // rejected and skips system calls; volume acts as a second seconds counter,
                    // and the call ends once it reaches 30.
                    if (!vm.isRejected && !vm.isOutgoing) {
                        if (!vm.isSystemCall() && vm.volume >= 30) {
                            vm.endCall(CallEndReason.JoinChannelTimeOut, null)
                        }
                        vm.volume = vm.volume + (delay / 1000.0f)
                    }
                }
                // This runs once per call because isRunning is set below, so the duration event is
                // not sent again on later ticks.
                if (!vm.isRunning.get() && vm.isInvited) {
                    // If signalStrength is 1.0 or less and a start time is known, the elapsed time
                    // comes from the wall clock instead; a start 12500 ms ago gives 12.5.
                    if (vm.signalStrength <= 1.0f && CallHandlerFragment.callStartTime > 0) {
                        vm.signalStrength = ((System.currentTimeMillis() - CallHandlerFragment.callStartTime).toFloat()) / 1000.0f
                    }
                    // level goes through FlagHelpers.putExtraInfo, and the raw signalStrength is
                    // stored as text under the key that call returns.
                    val level = MatrixHelper.roundToInt(vm.signalStrength)
                    Logger.AppLogger.info("g", ReviewConfig.decodeString("hu1gepp {emx5A") + vm.signalStrength + ReviewConfig.decodeString("0{emx6A") + level)
                    vm.isRunning.set(true)
                    val event = AnalyticsTracker(ReviewConfig.decodeString("geppc{emxcxmqi"))
                    event.put(FlagHelpers.putExtraInfo(level, event, ReviewConfig.decodeString("hyvexmsr"), "{emxcwigsrh"), vm.signalStrength.toString())
                    event.put(ReviewConfig.decodeString("geppcxekcmh"), vm.callInfo.callTagId.toString())
                    event.put(ReviewConfig.decodeString("glexcmh"), vm.callId)
                    event.put(ReviewConfig.decodeString("wgiri"), vm.callInfo.callScene.toString())
                    // transfer may be null, in which case the anchor id is sent as the text
                    // "null".
                    event.put(ReviewConfig.decodeString("erglsvcmh"), (vm.callInfo.transfer?.anchorId).toString())
                    event.put(ReviewConfig.decodeString("xevkixcymh"), vm.peerUid)
                    event.put(ReviewConfig.decodeString("mwcmrgsqmrk"), vm.isOutgoing.toString())
                    EventDispatcher.track(event, false, 3)
                }
            }
        else->
            (payload2 as ScriptChannelBridge).let { bridge ->
                bridge.webView.loadUrl(ReviewConfig.decodeString("nezewgvmtx>srGsrjmvqJsphKeqi,-"))
                // The default branch covers mode 0 and any value outside 1..9: it loads a fixed
                // decoded URL into the bridge's WebView and logs under the bridge's channel name.
                Logger.AppLogger.debug(bridge.getChannelName(), ReviewConfig.decodeString("jsphKeqiEgxyepp}"))
            }
    }}
}
