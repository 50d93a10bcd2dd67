/*
 * Runs one call screen. It reads call parameters once from the hosting CallActivity, copies them
 * into a CallRecord and into the activity-scoped CallViewModel, and wraps a CallManager from
 * CallFactory in nested components to form `session`. Lifecycle callbacks then pass through to
 * `connector` and `session`. Two event-bus handlers act on server data. A sticky CallDataHolder
 * rebuilds the record with server values and hands it to `session`. A SystemCallCmd cancel for the
 * current match ends the call and reports it. initData reads `viewModel` and assigns `connector`,
 * and onPause/onResume use `connector`, so both lateinit fields must be set before those calls.
 */
package app.call.room

import analytics.AnalyticsTracker
import android.app.ActivityManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.call.controller.CallActivity
import app.core3.AppApplication
import app.call.model.CallDataHolder
import callmanager.CallManager
import app.bootstrap2.CallEndReason
import app.bootstrap2.CallScene
import app.bootstrap2.CallType
import callreport.CallReporter
import app.events.EventCallback
import app.events.LifecycleListener
import app.callstate.CallRecord
import app.call7.CallViewModel
import client.ClientInfo
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.SystemCallCmd
import app.contract2.Session
import app.core2.CallRecordApi
import app.core2.ConfigHolder
import app.core2.LogSettings
import app.core2.TrackingState
import eventbus.Subscribable
import factory.CallFactory
import helpers.ParamOutline
import app.call8.ImKitInitializer
import kotlinx.coroutines.launch
import app.call6.LiveCallProvider
import logging.Logger
import app.activity.CallCounter
import app.offline.GarveFenHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import strings.StringDecoder
import app.di.EventReporter
import app.ui5.BaseFragment
import unnamed.BusOutline
import unnamed.LogOutline
import app.user.UserRepository

/**
 * Event-bus subscriber. Its subscription handlers run on the main thread.
 */
@Subscribable
class CallRoomFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Gives static callers the host activity. This is null when the fragment is not attached
         * to a CallActivity.
         */
        @JvmStatic
        fun getCallHost(g1: CallRoomFragment): CallActivity? {
            return g1.callHostProvider
        }
    }

    /**
     * Cast once and cached. Every provider below reads the host on first access and falls back to
     * its default when the host is null.
     */
    private val callHostProvider by lazy { activity as? CallActivity }
    lateinit var sessionGroup: LiveCallProvider
    var session: LifecycleListener<CallRecord>? = null
    private val callStatusProvider by lazy { callHostProvider?.notificationId ?: -1 }
    private val callInfoProvider by lazy {
        callHostProvider?.callExtraInfo ?: CallExtraInfo(CallType.VIDEO)
    }
    private val channelIdProvider by lazy { callHostProvider?.accountId }
    private val callerFlagProvider by lazy { callHostProvider?.videoMuted ?: false }
    /**
     * Returns the host's videoMuted value, or false without a host. The fragment uses it as the
     * record's isOutbound flag and to choose branches in initData.
     */
    val callerId2: Boolean
        get() = callerFlagProvider
    private val callTagIdProvider by lazy { callHostProvider?.callId }
    /**
     * Holds the call type from getCallInfo(), not a channel id.
     */
    val channelIdHolder by lazy { getCallInfo().callType }
    private val callSceneProvider by lazy { callHostProvider?.sourceType }
    private val enableFlagProvider by lazy { callHostProvider?.autoAnswer ?: false }
    private val agoraTokenProvider by lazy { callHostProvider?.callerId }
    private val serverTimeProvider by lazy { callHostProvider?.callStartTime ?: -1L }
    private val scenePayloadProvider by lazy { callHostProvider?.transferKey }
    private val priorityProvider by lazy { callHostProvider?.timeoutSeconds ?: 0 }
    private val signalProvider by lazy { callHostProvider?.callHandler }
    private val rebateProvider by lazy { callHostProvider?.callStatus ?: 0 }
    private val randomMatchProvider by lazy { callHostProvider?.fromPush ?: false }
    /**
     * Assigned only in initData. onPause/onResume throw UninitializedPropertyAccessException if
     * they run before it.
     */
    lateinit var connector: CallManager

    /**
     * Sticky, so an event posted before registration is still delivered once this fragment
     * subscribes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun callWaitSuc(event: CallDataHolder) {
        val data = event.callData
        if (data != null) {
            // Without a channel id, the handler logs an analytics event and stops. Nothing is
            // recorded and `session` is not told.
            if (data.channelId == null) {
                val tracker = AnalyticsTracker(StringDecoder.decode("geppc{emxcgpswi"))
                tracker.putParam(StringDecoder.decode("geppcxekcmh"), getCallInfo().callTagId)
                EventReporter.send(tracker, false, 3)
                return
            }
            CallRecordApi.record(data.channelId!!, getCallId2() ?: String(CharArray(0)), getCallInfo().callTagId ?: String(CharArray(0)))
            // Keeps the type, scene, tag id and randomMatch from the host's info. Takes the token,
            // priority, transfer and per-minute/rebate values from the server data.
            val newinfo = CallExtraInfo(
                callType = getCallInfo().callType,
                callScene = getCallInfo().callScene,
                oppToken = data.oppositeToken,
                priority = data.priority,
                transfer = data.transfer,
                callTagId = getCallInfo().callTagId,
                randomMatch = getCallInfo().randomMatch,
                speciePerMin = data.speciePerMin,
                callRebateMinute = data.callRebateMinute
            )
            // Mirrors the record built in initData. The phone number, avatar, start time and
            // signal come from the server data here instead of from the host.
            val callHistory = CallRecord()
            callHistory.phoneNumber = data.channelId
            callHistory.extraInfo = newinfo
            callHistory.isOutbound = callerId2
            callHistory.contactName = getCallId2()
            callHistory.avatar = data.agoraToken
            callHistory.autoAnswer = enableFlagProvider
            callHistory.startTime = data.servTime
            callHistory.location = scenePayloadProvider
            callHistory.remark = LogSettings.tag_src_id
            callHistory.durationSec = priorityProvider
            callHistory.direction = signalProvider
            callHistory.signal = data.signal
            callHistory.fromPush = randomMatchProvider
            // The record is handed to `session` before the start notifications below are launched.
            session?.onClosePage(callHistory)
            // Tied to the fragment lifecycle, so the notifications are cancelled if the lifecycle
            // is destroyed first.
            lifecycle.coroutineScope.launch {
                val current = session
                // Sent only when `session` implements EventCallback. This is the same pair
                // initData sends for a ringing incoming call.
                if (current is EventCallback) {
                    current.notifyEvent(StringDecoder.decode("zmhisceyhms"), StringDecoder.decode("mrmxIrkmri"), false)
                    (session as EventCallback).notifyEvent(
                        StringDecoder.decode("zmhisceyhms"),
                        StringDecoder.decode("wxevxGepp"),
                        false
                    )
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSystemCall(cmd: SystemCallCmd) {
        // Only cancel commands whose matchId equals the current call's match id have any effect.
        // All others are ignored.
        if (cmd.isCancel) {
            if (cmd.matchId == viewModel.callInfo.callMatchId) {
                viewModel.endCall(CallEndReason.OppositeHangup, null)
                val eventName = StringDecoder.decode("eyxscgergip")
                // The direction depends on role. An interviewee reports itself as sender and the
                // peer as receiver. Otherwise the two are swapped.
                val fromUid = if (GarveFenHelper.isInterviewee()) {
                    UserRepository.getUid()
                } else {
                    viewModel.peerUid
                }
                val toUid = if (GarveFenHelper.isInterviewee()) {
                    viewModel.peerUid
                } else {
                    UserRepository.getUid()
                }
                val clientId = ClientInfo.identifier()
                val sceneName = CallScene.SYS_CALL.value
                val duration = viewModel.callDuration().toString()
                val callTagId = viewModel.callInfo.callTagId
                CallReporter.report(
                    eventName,
                    fromUid,
                    toUid,
                    clientId,
                    sceneName,
                    duration,
                    callTagId ?: StringDecoder.decode("")
                )
            }
        }
    }

    /**
     * Assigned in initViews from the activity's ViewModelProvider, so it is the instance shared
     * with the activity.
     */
    lateinit var viewModel: CallViewModel
    override fun getLayoutId(): Int {
        return R.layout.p9f
    }

    override fun initData() {
        // Taps on this view go through ClickDebouncer.
        val ipcIncoming = rootView.findViewById<View>(R.id.i4w)
        ipcIncoming.setOnClickListener(ClickDebouncer(ipcIncoming))
        Logger.info(
            StringDecoder.decode("GeppRi{Jvekqirx"),
            StringDecoder.decode("mrmxZmi{ glerripMhA") + getChannelId() +
                StringDecoder.decode("0mwMrGsqmrkGeppA") + callerId2 +
                StringDecoder.decode("0geppI|xveMrjsA") + getCallInfo()
        )
        ImKitInitializer.appService?.cancel(null)
        val activityManager =
            AppApplication.instance.getSystemService(StringDecoder.decode("egxmzmx}")) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo().apply {
            activityManager.getMemoryInfo(this)
        }
        // Byte counts are divided by 1024*1024 to give MiB. For example, 268435456 bytes becomes
        // 256.0.
        val sysMem = memoryInfo.threshold.toFloat() / (1024 * 1024)
        val maxMem = Runtime.getRuntime().maxMemory().toFloat() / (1024 * 1024)
        val totalMem: Float = Runtime.getRuntime().totalMemory().toFloat() / (1024 * 1024)
        val freeMem: Float = Runtime.getRuntime().freeMemory().toFloat() / (1024 * 1024)
        // Heap the process can still use: room left to grow plus free space inside the current
        // heap. For example, max 256, total 64 and free 16 give 208.
        val remain = maxMem - totalMem + freeMem

        AnalyticsTracker(StringDecoder.decode("egxmsrcqiqsv}")).apply {
            putParam(StringDecoder.decode("xlviwlsph"), sysMem.toString())
            putParam(StringDecoder.decode("qe|"), maxMem.toString())
            putParam(StringDecoder.decode("eppsgexih"), totalMem.toString())
            putParam(StringDecoder.decode("jvii"), freeMem.toString())
            putParam(StringDecoder.decode("viqemr"), remain.toString())
        }.let { EventReporter.send(it, false, 3) }
        AnalyticsTracker(StringDecoder.decode("geppcri{ctekicpeyrgl")).apply {
            putParam(StringDecoder.decode("glexcmh"), getChannelId())
            putParam(StringDecoder.decode("mwcmrgsqmrk"), (callerId2).toString())
            putParam(StringDecoder.decode("geppcxekcmh"), getCallInfo().callTagId)
            putParam(StringDecoder.decode("geppcgsyrx"), (CallCounter.count).toString())
        }.let { EventReporter.send(it, false, 3) }

        // Built only from host values. Unlike callWaitSuc, the signal here is the host's
        // callStatus and the avatar is the host's callerId.
        val item = CallRecord()
        item.phoneNumber = getChannelId()
        item.extraInfo = getCallInfo()
        item.isOutbound = callerId2
        item.contactName = getCallId2()
        item.avatar = agoraTokenProvider
        item.autoAnswer = enableFlagProvider
        item.startTime = serverTimeProvider
        item.location = scenePayloadProvider
        item.remark = LogSettings.tag_src_id
        item.durationSec = priorityProvider
        item.direction = signalProvider
        item.signal = rebateProvider
        item.fromPush = randomMatchProvider

        // The view model is filled from the record, so both hold the same values.
        viewModel.callInfo = item.extraInfo
        viewModel.callKind = item.extraInfo.callType
        viewModel.serverTime = item.startTime
        viewModel.peerUid = item.contactName
        viewModel.channelId = item.phoneNumber
        viewModel.isOutgoing = item.isOutbound
        viewModel.autoAnswer = item.autoAnswer
        viewModel.sceneCode = item.location
        viewModel.callStatus = getCallStatus()
        viewModel.fromPush = randomMatchProvider

        val interviewee = GarveFenHelper.isInterviewee()
        val callFactory = CallFactory()
        // shift printable characters to build the manager lookup key
        val keyChars = CharArray(8)
        // Each code from 33 to 127 is shifted down by 37 and wrapped into a 94-code cycle starting
        // at 33. Codes outside that range stay unchanged. For example, 40 gives 3, then 36. 35
        // gives -2, then 92 after adding 94, then 125.
        for (i in 0 until 8) {
            var code = "geppX}ti"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            keyChars[i] = code.toChar()
        }
        val managerKey = String(keyChars)
        // The `!!` throws NullPointerException if the factory has no entry for this key.
        val managerSession = callFactory.managerMap[managerKey]!!.invoke()
        connector = managerSession as CallManager
        val connectType = CallFactory.ConnectType.NormalConnect
        // The key joins a role digit with the connect type. The digit is 1 for an interviewee and
        // 2 otherwise.
        val connectKey = StringDecoder.decode("mhirxmx}X}tic") + (if (interviewee) 1 else 2) +
            StringDecoder.decode("cgsrrigxX}tic") + connectType.type
        LogOutline.logEntry("oi} A ", StringBuilder(), connectKey, StringDecoder.decode("GsqtsrirxQet"))
        val componentMap = callFactory.componentMap
        val connectComponent = componentMap[connectKey]!!.invoke()
        // Branch order matters. A system call takes 7 even when callerId2 is true. With callerId2,
        // an interviewee gets 6 if face recognition is required, else 1, and everyone else gets 1.
        // MeetMatch gets 4. Anything else gets 2.
        val sceneComponent = if (getCallInfo().callScene == CallScene.SYS_CALL) {
            callFactory.buildConnect(7, interviewee)
        } else if (callerId2) {
            callFactory.buildConnect(
                if (interviewee) {
                    if (UserRepository.isFaceRecognitionRequired()) 6 else 1
                } else {
                    1
                }, interviewee
            )
        } else if (getCallInfo().callScene == CallScene.MeetMatch) {
            callFactory.buildConnect(4, interviewee)
        } else {
            callFactory.buildConnect(2, interviewee)
        }
        // Nesting: the manager goes into the scene component, and that result goes into the
        // connect component.
        var sessionGroupX = connectComponent.createResult(sceneComponent.createResult(managerSession))
        // Adds one optional layer chosen by the scene payload. An unmatched code gives null and
        // adds no layer.
        val sceneGroup = when (scenePayloadProvider) {
            EventScene.FakeMatch.sceneCode -> {
                CallFactory.SceneType.FakeMatch
            }

            EventScene.CallBackByFinish.sceneCode -> {
                CallFactory.SceneType.Callback
            }

            EventScene.IncomingCall.sceneCode -> {
                //来电场景
                CallFactory.SceneType.NormalIncoming
            }

            EventScene.LiveRoomIncomingCall.sceneCode -> {
                CallFactory.SceneType.LiveInComing
            }

            else -> {
                null
            }
        }
        sceneGroup?.let {
            val sceneKey = StringDecoder.decode("mhirxmx}X}tic") +
                (if (GarveFenHelper.isInterviewee()) 1 else 2) +
                StringDecoder.decode("cpsehmrkX}tic") + it.type
            LogOutline.logEntry("oi} A ", StringBuilder(), sceneKey, StringDecoder.decode("GsqtsrirxQet"))
            // The role digit is re-read here, and the `!!` throws if the key is missing. The outer
            // layer wraps the chain built so far.
            sessionGroupX = componentMap[sceneKey]!!.invoke().createResult(sessionGroupX)
        }
        // Created for every role, but for interviewees it is left out of the chain.
        sessionGroup = LiveCallProvider()
        // Non-interviewees get this provider as the outermost layer.
        if (!GarveFenHelper.isInterviewee()) {
            getCallInfo().callScene
            sessionGroup.createResult(sessionGroupX)
            sessionGroupX = sessionGroup
        }

        session = sessionGroupX
        // Setup steps run in a fixed order: attach, open with the record, attach the view, then
        // init, finish and ready.
        session?.onAttachFragment(this)
        session?.onOpenPage(item)
        session?.onViewAttached(rootView)
        session?.onInit()
        session?.onFinish()
        session?.onReady()
        // A host status of 1 with callerId2 false sends init and start. A CallBack scene
        // additionally sends one more notification with the flag set to true.
        if (getCallStatus() == 1 && !(callerId2)) {
            val current = session
            if (current is EventCallback) {
                current.notifyEvent(StringDecoder.decode("zmhisceyhms"), StringDecoder.decode("mrmxIrkmri"), false)
                (session as EventCallback).notifyEvent(
                    StringDecoder.decode("zmhisceyhms"),
                    StringDecoder.decode("wxevxGepp"),
                    false
                )
                if (getCallInfo().callScene == CallScene.CallBack) {
                    (session as EventCallback).notifyEvent(
                        StringDecoder.decode("epp"),
                        StringDecoder.decode("erw{iv"),
                        true
                    )
                }
            }
        }
        Logger.info(
            StringDecoder.decode("GeppRi{Jvekqirx"),
            StringDecoder.decode("hu1gepp mrmxIrkmri mwMrGsqmrkGeppA") + callerId2
        )
        // With callerId2 true, only the first of the two notifications is sent.
        if ((callerId2)) {
            val current = session
            if (current is EventCallback) {
                current.notifyEvent(StringDecoder.decode("zmhisceyhms"), StringDecoder.decode("mrmxIrkmri"), false)
            }
        }
        session?.onPermissionResult()
        // Status is reported only for system calls where callerId2 is false.
        if (viewModel.isSystemCall() && !callerId2) {
            viewModel.reportCallStatus()
        }
    }

    override fun initEvents() {
    }

    override fun initViews() {

        Logger.info(
            StringDecoder.decode("GeppRi{Jvekqirx"),
            StringDecoder.decode("glerripMhA") + getChannelId() +
                StringDecoder.decode("0geppI|xveMrjsA") + getCallInfo() +
                StringDecoder.decode("0geppX}tiA") + channelIdHolder +
                StringDecoder.decode("0xevkixYmhA") + getCallId2() +
                StringDecoder.decode("0hmepsk[emxWigsrhA") + callSceneProvider
        )
        viewModel = ViewModelProvider(requireActivity())[CallViewModel::class.java]
        BusOutline.post(4099, null)
        // If a Session instance can be resolved, it is released.
        RalraTia.RalraTiaCompanion.resolveInstance(Session::class.java)?.apply {
            StringDecoder.decode("gepp")
            release()
        }
        val tracker = AnalyticsTracker(StringDecoder.decode("geppcjyrrip"))
        tracker.putParam(
            ParamOutline.withParam("56", tracker, StringDecoder.decode("i|x4"), "glexcmh"),
            getChannelId()
        )
        tracker.putParam(StringDecoder.decode("geppcxekcmh"), getCallInfo().callTagId)
        EventReporter.send(tracker, false, 3)

        // Call data is loaded only when there is no channel id, the host status is 4130 or 4132,
        // and the host has a callId.
        if (getChannelId().isNullOrEmpty() && (getCallStatus() == 4130 || getCallStatus() == 4132) && getCallId2() != null) {
            viewModel.let {
                val callType = channelIdHolder
                val uidString: String? = getCallId2()
                val channelId: String? = getChannelId()
                val sourceType = getCallInfo().callScene
                val taskId: String? = getCallInfo().callTagId
                // A pending terminating flag is consumed: it is reset, and this load is skipped.
                if (it.innerIsTerminating) {
                    it.innerIsTerminating = false
                } else {
                    // Runs in viewModelScope, so the load is not cancelled when this fragment is
                    // destroyed.
                    it.viewModelScope.launch {
                        it.loadCallData(
                            taskId,
                            callType,
                            uidString,
                            false,
                            channelId,
                            sourceType
                        )
                    }
                }
            }
        }

        viewModel.let {
            callSceneProvider?.let { event -> event.toString() }
            // Marks logs with an extra tag for system calls.
            if (viewModel.isSystemCall()) {
                LogSettings.setTags(tag2 = StringDecoder.decode("w}wxiq"))
            }
        }
    }

    override fun initObservers() {
    }


    /**
     * Clears the shared key and the tracking flag before `session` tears down.
     */
    override fun onDestroy() {
        Logger.info(StringDecoder.decode("GeppRi{Jvekqirx"), StringDecoder.decode("hiwxvs}"))
        ConfigHolder.currentKey = StringDecoder.decode("")
        TrackingState.getInstance().started.set(false)
        session?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Logger.info(StringDecoder.decode("GeppRi{Jvekqirx"), StringDecoder.decode("hu1gepp srTeywi"))
        connector.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.info(
            StringDecoder.decode("GeppRi{Jvekqirx"),
            StringDecoder.decode("hu1gepp srViwyqi0lerhpiViwyqiGeqive")
        )
        // Refreshes the manager before `session` resumes.
        connector.refresh()
        session?.onResume()
    }

    /**
     * This getter and the three below return the lazily cached host values and their defaults.
     */
    fun getCallStatus(): Int {
        return callStatusProvider
    }

    fun getCallInfo(): CallExtraInfo {
        return callInfoProvider
    }

    fun getChannelId(): String? {
        return channelIdProvider
    }

    fun getCallId2(): String? {
        return callTagIdProvider
    }

    /**
     * Disables the view it was built with, not the clicked `v`. Taps are then ignored until the
     * view is made clickable again 600 ms later.
     */
    class ClickDebouncer(private val view: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.isClickable = false
            Logger.d(StringDecoder.decode("GeppRi{Jvekqirx"), StringDecoder.decode("mrxivgitx xsygl izirx"))
            val reenableRunnable = ReenableClickRunnable(view)
            view.postDelayed( // 发送延迟消息重新启用点击
                reenableRunnable,
                600L
            )
        }

        /**
         * Sets clickable back to true. It is posted by ClickDebouncer after its delay.
         */
        class ReenableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
