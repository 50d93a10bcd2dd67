/*
 * Holds the state of one call and answers the call screen's listener callbacks by passing them to
 * the optional callView, writing logs and sending analytics events. The flags isOutgoing,
 * isInvited, isAccepted and isRejected together with the call scene in callInfo decide which path
 * showNotification, setSpeakerOn and endCall take. startCall marks the call as connected by
 * setting isInvited. endCall is guarded by isEnded, so its reporting runs once per instance; it
 * finishes by clearing isInvited and invoking onFinished. The last-call lookup and a status value
 * are published through read-only StateFlows backed by private mutable ones.
 */
package app.call7

import AppendUtil
import unnamed.GlideOptionsFactory
import TextAppender
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.zM
import app.dispatch2.TaskRunner2
import app.activity.CallCounter
import logging.Logger
import app.activity.RecordLog
import app.activity.ToastUtils
import app.api.CallApiProvider
import app.bootstrap2.CallEndReason
import app.bootstrap2.CallScene
import app.bootstrap2.CallType
import app.bootstrap2.EventType
import app.call.message.CallMessageSender
import app.call.report.CallInfoBuilder
import app.call.view.CallViewController
import app.camera.UnitConverter
import app.core2.CallRecordApi
import app.core2.CallState
import app.core2.LogSettings
import app.core2.TrackingState
import app.guide.ServerTimeSync
import charlog.CharLogger
import app.missedcall.MissedCallRepository
import app.input.AppGlobals
import app.params.TrackParams
import app.playback.Success
import app.prefs.PrefsAccess
import app.publish.LastCallTimeMessage
import app.report2.ReportSender
import app.signal.CallCode
import app.sync5.InstallTask as StatusInfo
import app.strings.StringDecoder
import app.text.BuilderAppends
import app.di.EventReporter
import app.ui5.PostedLiveData
import textformat.FlagLogger as BooleanAppender
import app.user.UserRepository
import app.math.MatrixHelper as NumberUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Every use of callView here is a safe call or sits behind a null check, so each UI step becomes a
 * no-op while no view is attached.
 */
class CallViewModel : PostedLiveData<Any?>(), VideoCallListener {
    /**
     * Picks the answer path in showNotification, the 1/0 flag sent by reportCallEvent, and which
     * event or record endCall writes when the call never connected.
     */
    var isOutgoing: Boolean = false
    var isVideoMode: Boolean = false
    /**
     * setVideoEnabled converts this to Int, so a non-numeric value makes that call do nothing
     * beyond its log line.
     */
    var peerUid: String = StringDecoder.decode("")
    var callId: String = StringDecoder.decode("")
    var channelId: String? = null
    var callKind: CallType = CallType.VIDEO
    /**
     * Built once from the value callKind has at construction; later assignments to callKind do not
     * rebuild it.
     */
    var callInfo: CallExtraInfo = CallExtraInfo(callKind)
    /**
     * True from startCall until the end of endCall; endCall reads it to tell a connected call from
     * one that never connected.
     */
    var isInvited: Boolean = false
    /**
     * Set by accept before it calls setSpeakerOn, which returns early for system calls while this
     * is still false.
     */
    var isAccepted: Boolean = false
    /**
     * Only read in this class: it goes into the accept log and into every CallRecordApi.record
     * call from endCall.
     */
    var isRejected: Boolean = false
    var isMuted: Boolean = false
    @JvmField
    var signalStrength: Float = 0.0f
    /**
     * Rounded with NumberUtils.roundToInt before it goes into the end log, reportCall and each
     * call record.
     */
    var volume: Float = 0.0f
    var callView: CallViewController? = null
    var connectStatus: Int = 0
    var isBusy: Boolean = false
    /**
     * Invoked as the very last step of endCall, so at most once per instance.
     */
    var onFinished: (() -> Unit)? = null
    /**
     * Set at the start of endCall's real work so that any later or re-entrant call returns right
     * after stopping the ringtone.
     */
    var isEnded: Boolean = false
    var endReason: CallEndReason? = null
    var isTerminating: Boolean = false
    /**
     * Zero or less means "not started"; endCall then skips the end report and its duration.
     */
    var callStartTime: Long = 0L
    /**
     * Sent as the timestamp argument of the status message in reportCallStatus.
     */
    var lastTimestamp: Long = -1L
    var hangCode: Int = -1
    val errorCode: zM<Int> = zM()
    /**
     * Captured at construction; getElapsedTime measures from here, not from callStartTime.
     */
    val createdAtMillis: Long = System.currentTimeMillis()
    val pendingAction: TaskRunner2 = TaskRunner2(this, 9)
    /**
     * Passed unchanged to CallRecordApi.reportEvent when a connected call ends.
     */
    var extraData: String = StringDecoder.decode("")
    val countLimit: Int = 20
    val isRunning: AtomicBoolean = AtomicBoolean(false)
    /**
     * Passed as the tag to ReportSender.reportState when a connected call ends.
     */
    var sessionTag: String = StringDecoder.decode("")
    /** The call host's values, as CallRoomFragment hands them on when the call screen starts. */
    var serverTime: Long = -1L
    var autoAnswer: Boolean = false
    var sceneCode: String? = null
    var callStatus: Int = -1
    var fromPush: Boolean = false
    /**
     * Backing flow for status; outside code reads only the StateFlow view of it below.
     */
    val mutableStatus: MutableStateFlow<StatusInfo?> = MutableStateFlow(null)
    val status: StateFlow<StatusInfo?> = mutableStatus.asStateFlow()
    /**
     * Written only by loadUserInfo, and only when the fetched message has non-empty content;
     * otherwise it keeps its previous value, null at first.
     */
    val mutableUserInfo: MutableStateFlow<LastCallTimeMessage?> = MutableStateFlow(null)
    val userInfo: StateFlow<LastCallTimeMessage?> = mutableUserInfo.asStateFlow()
    /**
     * startCall stops the ringtone only while this is false; when it is true it just logs and the
     * ringtone keeps playing.
     */
    val isDialing: AtomicBoolean = AtomicBoolean(false)
    /**
     * Cleared by endCall.
     */
    val isNotified: AtomicBoolean = AtomicBoolean(false)

    /**
     * Only asks the view to refresh; it does not call endCall. Ending a call goes through release
     * or a direct endCall.
     */
    override fun hangUp() {
        callView?.refresh()
    }

    override fun setVideoEnabled(z: Boolean) {
        Logger.info("g", String(unshift("gepp psgep eyhms qyxi ")) + z)
        try {
            // The Int conversion of peerUid and the view call share one try block, so an exception
            // from either is caught and dropped.
            callView?.onNetworkQualityChanged(peerUid.toInt(), z)
        } catch (e: Exception) {
        }
    }

    /**
     * Logs the flag and sends it as a string parameter of an analytics event before the view is
     * told, so the event goes out even when no view is attached.
     */
    override fun setMuted(z: Boolean) {
        Logger.info("g", StringDecoder.decode("gepp eyhms qyxi ") + z)
        val tracker = AnalyticsTracker(StringDecoder.decode("zmhiscgeppcqyxi"))
        tracker.putParam(StringDecoder.decode("i|x4"), z.toString())
        EventReporter.Sender.send(tracker, false, 3)
        callView?.setMuted(z)
    }

    override fun showNotification(i: Int, context: Context?) {
        // CallState is prepared and marked accepted on every call, whichever branch below is then
        // taken or skipped.
        CallState.prepare()
        CallState.accepted = true
        // An outgoing call that is not busy is answered in viewModelScope, so the coroutine is
        // cancelled if this view model is cleared.
        if (isOutgoing && !isBusy) {
            viewModelScope.launch {
                IncomingCallHandler.answer(this@CallViewModel, context, i)
            }
        } else if (isSystemCall()) {
            accept()
        } else if (callView != null) {
            setSpeakerOn(true)
        }
    }

    override fun getCallback(): CallScene? {
        return callInfo.callScene
    }

    /**
     * Marks the global state as hung up only if a call is in progress, logs isInvited and
     * isOutgoing, then ends with HangUp, so endCall's HangUp branch decides what gets reported.
     */
    override fun release() {
        if (CallState.inCall) {
            CallState.hungUp = true
        }
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("srLerkytGpmgo ,mwGeppIwxefpmwlih A "))
        BuilderAppends.appendFlag(builder, isInvited, "0 mwGsqmrk A ")
        Logger.info("g", builder.append(isOutgoing).append(')').toString())
        endCall(CallEndReason.HangUp, null)
    }

    /**
     * Marks the call as connected: isInvited becomes true and the view gets Accepted and then
     * Connected, in that order.
     */
    override fun startCall() {
        isRunning.set(false)
        isInvited = true
        callView?.onErrorCode(CallCode.Accepted)
        callView?.onErrorCode(CallCode.Connected)
        val dialing = isDialing
        // When the flag is false it is set to false again and the ringtone is stopped.
        if (!dialing.get()) {
            dialing.set(false)
            stopRingtone()
        } else {
            CharLogger.log(unshift("hu1gepp mwVmrkRsIrsyklQsri}"), "g")
        }
    }

    /**
     * Sets isAccepted first, because setSpeakerOn returns early for a system call that is not yet
     * accepted.
     */
    fun accept() {
        isAccepted = true
        // stopRingtone also calls the view's onCallEnded, so accepting triggers that view callback
        // too.
        stopRingtone()
        if (callView != null) {
            setSpeakerOn(true)
        }
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("mwGsqmrk>"))
        BuilderAppends.appendFlag(builder, isOutgoing, "0mwWmrkpiVssq>")
        // The params string holds a prefix, the isOutgoing flag with a suffix, and then
        // isRejected, and is both logged and sent as an analytics value.
        val params = builder.append(isRejected).toString()
        Logger.info("g", StringDecoder.decode("ekviiW}wGepp ") + params)
        val tracker = AnalyticsTracker(StringDecoder.decode("egxmsrcgepp"))
        val tagKey = StringDecoder.decode("geppcxekcmh")
        // reportCallTag gets the tracker and a key, and its return value is used as the key under
        // which the call scene value is stored.
        tracker.putParam(UnitConverter.reportCallTag(callInfo, tracker, tagKey, "GeppWgiri"), callInfo.callScene.value)
        tracker.putParam(StringDecoder.decode("teveq"), params)
        EventReporter.Sender.send(tracker, false, 3)
    }

    /**
     * Fetches the last call between the current uid and peerUid in viewModelScope; a non-Success
     * result leaves userInfo unchanged.
     */
    fun loadUserInfo() {
        viewModelScope.launch {
            val api = CallApiProvider.lazyApi.value
            val result = api.fetchLastCall(UserRepository.getUid(), peerUid)
            if (result is Success<*>) {
                val message = result.data as LastCallTimeMessage
                val content = message.content
                if (!content.isNullOrEmpty()) {
                    mutableUserInfo.value = message
                }
            }
        }
    }

    /**
     * Logs the event name and sends it as a call message; isOutgoing goes over as 1 or 0, and the
     * two arguments after it are fixed at 0 and null.
     */
    fun reportCallEvent(s: String) {
        Logger.info("g", String(unshift("gepp gergip viewsr ")) + s)
        val outgoing = if (isOutgoing) 1 else 0
        CallMessageSender.sendCallMessage(peerUid, callId, callInfo, s, outgoing, 0, null)
    }

    /** How long the call has run, in ms, as the end report counts it; 0 before it started. */
    fun callDuration(): Long = if (callStartTime > 0L) System.currentTimeMillis() - callStartTime else 0L

    /**
     * Time since this view model was created, not since the call started, so it also counts
     * ringing time.
     */
    fun getElapsedTime(): Long {
        return System.currentTimeMillis() - createdAtMillis
    }

    fun endCall(hW: CallEndReason, integer: Int?) {
        // The ringtone is stopped before the isEnded guard, so repeated calls still silence it
        // even though nothing else runs again.
        stopRingtone()
        if (isEnded) {
            return
        }
        isEnded = true
        isNotified.set(false)
        // The shared counter goes up once per instance, because of the guard above.
        CallCounter.count++
        isTerminating = true
        endReason = hW
        val callTagId = callInfo.callTagId
        // A missing callTagId is replaced by an empty decoded string before keepWatch.
        TrackingState.instance.keepWatch(StringDecoder.decode("jmrmwlGepp"), callTagId ?: StringDecoder.decode(""), false)
        LogSettings.clearSecondaryTag()
        val roundedVolume = NumberUtils.roundToInt(volume)
        BooleanAppender.appendAndLog(
            StringBuilder().append(StringDecoder.decode("hu1gepp jmrmwl gepp 8 viewsr ")).append(hW)
                .append(StringDecoder.decode("0{emxWigsrhA")).append(roundedVolume)
                .append(StringDecoder.decode("0mwGeppIwxefpmwlihA")),
            isInvited,
            "g"
        )
        // Sent on every ending, whether or not the call ever connected or started.
        CallInfoBuilder.reportCall(peerUid, callId, roundedVolume, connectStatus, callKind, hW, isInvited, isOutgoing, channelId, hangCode, isVideoMode, callInfo)
        // The end report goes out only for a call that started. HangUp and OppositeHangup each get
        // their own label, the ban and both timeouts share one, and any other reason sends its
        // enum name.
        if (callStartTime > 0L) {
            val reasonName: String = when (hW) {
                CallEndReason.HangUp -> String(unshift("lerkcyt"))
                CallEndReason.OppositeHangup -> String(unshift("ficlerkihcyt"))
                CallEndReason.ServiceBan, CallEndReason.IncomingTimeout, CallEndReason.OutGoingTimeout -> String(unshift("szivxmqi"))
                else -> hW.name
            }
            // Milliseconds as a string: a start of 1_000_000 and a current time of 1_065_000 give
            // "65000".
            val duration = (System.currentTimeMillis() - callStartTime).toString()
            val network = AppGlobals.getNetworkTypeName()
            // With the anchor role the current user is reported as caller and the peer as callee;
            // otherwise the two are swapped.
            val caller: String = if (UserRepository.isAnchorRole()) UserRepository.getUid() else peerUid
            val callee: String = if (UserRepository.isAnchorRole()) peerUid else UserRepository.getUid()
            val tagId = callInfo.callTagId ?: ""
            ReportSender.reportCallEnd(duration, reasonName, network, caller, callee, tagId)
        }
        callView?.releaseRenderer()
        // Only a connected call sends the End event, the end analytics event and the state report.
        if (isInvited) {
            val channel = callId
            val peer = peerUid
            val tagId = callInfo.callTagId ?: ""
            val extra = extraData
            // startTimes is read in seconds and compared with the current time divided by 1000;
            // with a stored 1000 and a current 1060 s the talk time is 60, and without an entry it
            // is -1.
            val startSeconds = CallRecordApi.startTimes[channel] ?: -1L
            val talkSeconds = if (startSeconds != -1L) System.currentTimeMillis() / 1000 - startSeconds else -1L
            val endSeconds = System.currentTimeMillis() / 1000
            // Runs in GlobalScope, so the report outlives this view model; it uses only the locals
            // copied above, not the fields that endCall changes afterwards.
            GlobalScope.launch {
                CallRecordApi.reportEvent(EventType.End, hW, channel, talkSeconds.toInt(), endSeconds, peer, extra, tagId)
            }
            val tracker = AnalyticsTracker(StringDecoder.decode("geppcirh"))
            TrackParams.putPair("glerripMh", tracker, channel, "geppcxekcmh", tagId)
            EventReporter.Sender.send(tracker, false, 3)
            val tag = sessionTag
            // One of two decoded labels is sent, chosen by whether the attached view reports
            // itself enabled; with no view the second label is used.
            ReportSender.reportState(null, tag, StringDecoder.decode(if (callView?.isEnabled() == true) "stir" else "gpswi"), 1)
        }
        when (hW) {
            CallEndReason.HangUp -> {
                // A connected hang-up sends the event, shows a toast and does the per-peer
                // bookkeeping. A call that never connected records Cancel if it is incoming and
                // not a system call, and Reject otherwise.
                if (isInvited) {
                    reportCallEvent(String(unshift("lerkyt")))
                    ToastUtils.showLongRes(R.string.mwd)
                    val missedPeer = peerUid
                    val reportedIds = MissedCallRepository.reportedIds
                    // Each peer is counted once in reportedIds. It is skipped while counting is
                    // suppressed or when the current user has the anchor role.
                    if (!reportedIds.contains(missedPeer) && !MissedCallRepository.isSuppressed && !UserRepository.isAnchorRole()) {
                        reportedIds.add(missedPeer)
                        MissedCallRepository.endCount++
                        val count = MissedCallRepository.endCount
                        val store = PrefsAccess.store()
                        // The incremented count is saved to preferences right away, before the log
                        // line and the flush below.
                        store.save(count, String(unshift("irhcglexcryq")))
                        val writer = MissedCallRepository.logWriter
                        val builder = StringBuilder()
                        builder.append(StringDecoder.decode("irhcglexcryq> "))
                        builder.append(MissedCallRepository.endCount)
                        builder.append(' ')
                        AppendUtil.appendWithSuffix(builder, MissedCallRepository.summary, " \n mhw> ")
                        RecordLog.Helper.write(writer, builder.append(MissedCallRepository.reportedIds).toString())
                        val job = MissedCallRepository.pendingJob
                        // An active flush is cancelled before a new one starts, so several endings
                        // in quick succession leave only the newest flush running.
                        if (job != null && job.isActive) {
                            MissedCallRepository.pendingJob?.cancel(null)
                        }
                        MissedCallRepository.pendingJob = GlobalScope.launch {
                            MissedCallRepository.flushReported()
                        }
                    }
                } else if (!isOutgoing && !isSystemCall()) {
                    reportCallEvent(String(unshift("gergip")))
                    CallRecordApi.record(CallRecordApi.Status.Cancel, NumberUtils.roundToInt(volume), callId, CallEndReason.HangUp, isRejected, peerUid, callKind, callInfo.callScene, callInfo.callMatchId)
                } else {
                    reportCallEvent(String(unshift("vinigx")))
                    CallRecordApi.record(CallRecordApi.Status.Reject, NumberUtils.roundToInt(volume), callId, CallEndReason.HangUp, isRejected, peerUid, callKind, callInfo.callScene, callInfo.callMatchId)
                }
            }
            CallEndReason.OppositeHangup -> {
                // The optional integer is a string resource id shown as a toast; null shows
                // nothing.
                if (integer != null) {
                    ToastUtils.showLongRes(integer)
                }
                // Only a call that never connected is recorded: Off when incoming and either not a
                // system call or rejected, and Missed otherwise.
                if (!isInvited) {
                    if (!isOutgoing && (!isSystemCall() || isRejected)) {
                        CallRecordApi.record(CallRecordApi.Status.Off, NumberUtils.roundToInt(volume), callId, CallEndReason.OppositeHangup, isRejected, peerUid, callKind, callInfo.callScene, callInfo.callMatchId)
                    } else {
                        CallRecordApi.record(CallRecordApi.Status.Missed, NumberUtils.roundToInt(volume), callId, CallEndReason.OppositeHangup, isRejected, peerUid, callKind, callInfo.callScene, callInfo.callMatchId)
                    }
                }
            }
            // The event is always sent, but the toast is shown only for a call that connected.
            CallEndReason.ServiceBan -> {
                reportCallEvent(String(unshift("lerkyt")))
                if (isInvited) {
                    ToastUtils.showLongRes(R.string.mwd)
                }
            }
            // A call that never connected is recorded as Missed; the timeout event is sent either
            // way.
            CallEndReason.IncomingTimeout -> {
                if (!isInvited) {
                    CallRecordApi.record(CallRecordApi.Status.Missed, NumberUtils.roundToInt(volume), callId, CallEndReason.IncomingTimeout, isRejected, peerUid, callKind, callInfo.callScene, callInfo.callMatchId)
                }
                reportCallEvent(String(unshift("xmqicsyx")))
            }
            // A call that never connected is recorded as Cancel; the event and the toast happen
            // either way.
            CallEndReason.OutGoingTimeout -> {
                if (!isInvited) {
                    CallRecordApi.record(CallRecordApi.Status.Cancel, NumberUtils.roundToInt(volume), callId, CallEndReason.OutGoingTimeout, isRejected, peerUid, callKind, callInfo.callScene, callInfo.callMatchId)
                }
                reportCallEvent(String(unshift("xmqicsyx")))
                ToastUtils.showLongRes(R.string.n5b)
            }
            // Sent and recorded as Cancel whether or not the call connected.
            CallEndReason.NoMoneyFinish -> {
                reportCallEvent(String(unshift("vinigx")))
                CallRecordApi.record(CallRecordApi.Status.Cancel, NumberUtils.roundToInt(volume), callId, CallEndReason.NoMoneyFinish, isRejected, peerUid, callKind, callInfo.callScene, callInfo.callMatchId)
            }
            CallEndReason.MsgError -> {
                if (integer != null) {
                    ToastUtils.showLongRes(integer)
                }
            }
            CallEndReason.OppositeOffline -> {
                reportCallEvent(String(unshift("lerkyt")))
                if (isInvited) {
                    ToastUtils.showLongRes(R.string.mwd)
                }
            }
            // The event is chosen by state: one name if connected, another if outgoing, and a
            // third for an incoming call that never connected.
            CallEndReason.AccountLogout, CallEndReason.UnknownFinish -> {
                if (isInvited) {
                    reportCallEvent(String(unshift("lerkyt")))
                } else if (isOutgoing) {
                    reportCallEvent(String(unshift("vinigx")))
                } else {
                    reportCallEvent(String(unshift("gergip")))
                }
            }
            // A connected call only sends the event; otherwise a Cancel record is written before
            // the event.
            CallEndReason.PhoneCall -> {
                if (isInvited) {
                    reportCallEvent(String(unshift("lerkyt")))
                } else {
                    CallRecordApi.record(CallRecordApi.Status.Cancel, NumberUtils.roundToInt(volume), callId, CallEndReason.PhoneCall, isRejected, peerUid, callKind, callInfo.callScene, callInfo.callMatchId)
                    reportCallEvent(String(unshift("vinigx")))
                }
            }
            CallEndReason.JoinChannelTimeOut -> {
                ToastUtils.showLongRes(R.string.mwe)
            }
            else -> {
            }
        }
        // Cleared only after the branches above, because they read it; onFinished then runs with
        // the call already marked as not connected.
        isInvited = false
        onFinished?.invoke()
    }

    /**
     * Logs the scene, the anchor type and the user's status, then returns true only for the
     * Interview scene when anchorType is not "party_anchor"; a null anchorType also counts as not
     * equal.
     */
    fun isInterview(): Boolean {
        Logger.debug("g", StringDecoder.decode("gepp wgiri ") + callInfo.callScene)
        Logger.debug("g", StringDecoder.decode("geppI|xveMrjs2erglsvX}ti ") + callInfo.anchorType)
        val builder = StringBuilder().append(StringDecoder.decode("reqihWxexyw "))
        val info: UserInfo? = UserRepository.getUserInfo2()
        Logger.debug("g", builder.append(info?.namedStatus).toString())
        return callInfo.callScene == CallScene.Interview && callInfo.anchorType != "party_anchor"
    }

    /**
     * Called from startCall, accept and endCall; besides stopping the shared sound player it
     * always tells the view the call ended.
     */
    fun stopRingtone() {
        AVChatSoundPlayer.stop()
        callView?.onCallEnded()
        CharLogger.log(unshift("hu1gepp srWxstIjjigx 5"), "g")
    }

    /**
     * Sends a status message of type 1 carrying lastTimestamp and the tag id, or an empty string
     * if there is none, then an analytics event with callId and timing fields.
     */
    fun reportCallStatus() {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("viuyiwx gepp> xevkixYmh>"))
        TextAppender.appendPair(builder, peerUid, "   glerripMh>")
        Logger.info("g", builder.append(callId).append(' ').toString())
        val peer = peerUid
        val channel = callId
        val info = callInfo
        val timestamp = lastTimestamp
        val empty = StringDecoder.decode("")
        val callTagId = info.callTagId
        CallMessageSender.sendMessage(1, peer, channel, info, empty, 0, timestamp, 0, callTagId ?: StringDecoder.decode(""))
        val tracker = AnalyticsTracker(StringDecoder.decode("eksvecviuyiwxcgepp"))
        tracker.putParam(StringDecoder.decode("glexcmh"), callId)
        val tagKey = StringDecoder.decode("geppcxekcmh")
        val secondKey = UnitConverter.reportCallTag(callInfo, tracker, tagKey, "}|cwivzivcxmqi")
        // Client time is shifted by the server offset: a current time of 10_000 and an offset of
        // 250 give 10_250. Each helper's return value is the key of the next parameter.
        val thirdKey = GlideOptionsFactory.sendLongValue(System.currentTimeMillis() + ServerTimeSync.offsetMillis, tracker, secondKey, "}|cjm|cxmqi")
        tracker.putParam(GlideOptionsFactory.sendLongValue(ServerTimeSync.offsetMillis, tracker, thirdKey, "}|ckixcwivzivcxmqicetmchyvexmsr"), ServerTimeSync.lastSyncTime.toString())
        EventReporter.Sender.send(tracker, false, 3)
    }

    fun isSystemCall(): Boolean {
        return callInfo.callScene == CallScene.SYS_CALL
    }

    override fun setSpeakerOn(z: Boolean) {
        Logger.info("g", StringDecoder.decode("srWxevxZmhisGepp"))
        // A system call that has not been accepted returns right after logging, so the view gets
        // neither onConnecting nor onTimeout.
        if (!isAccepted && isSystemCall()) {
            Logger.info("g", StringDecoder.decode("w}wxiq gepp rsx eyxs erw{iv"))
            return
        }
        callView?.onConnecting()
        if (z) {
            // onTimeout is called only when the flag is true; both callers here pass true.
            callView?.onTimeout()
        }
        // Interview calls also ask the view for the interview state, in viewModelScope.
        if (callInfo.callScene == CallScene.Interview) {
            viewModelScope.launch {
                callView?.fetchInterviewState()
            }
        }
    }

    // Shifts every printable ASCII character of the literal back by four places (mod 94).
    private fun unshift(text: String): CharArray {
        // Output has the same length as the input, one character per position.
        val chars = CharArray(text.length)
        for (i in text.indices) {
            var code = text[i].code
            // Only codes 33 to 127 are changed; spaces, control characters and non-ASCII
            // characters are copied unchanged.
            if (code <= 127 && code >= 33) {
                // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 give a negative
                // result here, for example 35 gives -2.
                var shifted = (code - 37) % 94
                // Adding 94 wraps those values back into range: -2 becomes 92, so code 35 comes
                // out as 125, and code 127 gives 90 and so becomes 123.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return chars
    }
}
