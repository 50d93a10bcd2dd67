/*
 * Shows incoming-call prompts inside a live room. It reacts to room notifications on the event
 * bus, plays a ringtone and counts the ring time down until the call is accepted, rejected,
 * cancelled or times out. One-to-one calls arrive as type 8199 with a CallInfo; they share
 * currentCall, hungUp, ringSeconds and timeoutJob with the cancel handler and with handleCallEnd,
 * which reports the outcome and resets hungUp. Private-room calls arrive as type 8215 with a
 * PrivateRoomCallInfo; they use incomingDialog and ringJob and talk to the room through the
 * PrivateRoomViewModel. onRelease ends a tracked call as a hang-up and frees the jobs and the
 * player.
 */
package app.live.ui4

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.activity.ClickUtils
import app.activity.DensityUtils
import app.activity.DialogFactory
import logging.Logger
import app.activity.ToastUtils
import app.analytics6.EventReporter
import audio.AudioPlayer2
import call.CallInfo
import app.call.dialog.CallDialogDismissListener
import app.call2.CallDialogShowListener
import app.call.model.CallEndEvent
import app.call.event.CallMessageEvent
import app.call.message.CallMessageSender
import app.bootstrap2.CallEndReason
import app.call.model.CallMessageType
import app.core2.CallRecordApi as CallRecord
import app.core2.TrackingState
import app.chat.service.ChatApi
import app.core3.AppApplication
import eventbus.AppEventBus as EventBusHelper
import eventbus.Subscribable
import app.core2.ConfigHolder
import app.fragment.ActivityChecker
import app.image3.ImageLoader
import app.audit.LiveCallback
import app.live.dialog.DialogClickAction
import app.live.dialog.DialogClickCallback
import app.livedata2.LiveRoomNotification
import app.live.privateroom.PrivateCallNotifier
import app.camera.layout.CameraHelper
import app.live.room.LiveRoomBase
import app.playback.Failure as ApiFailure
import app.platform.view.CallUiHelper
import app.privateroom.api.PrivateRoomApiProvider
import app.bag3.PrivateRoomViewModel
import app.publish.CallAction as PrivateRoomAction
import app.publish.CallEndReason as PrivateRoomEndReason
import app.strings.StringTable
import analytics.AnalyticsTracker as TrackEvent
import app.share.util2.ShareUtils
import app.ui5.FullBleedDialog
import com.google.gson.JsonObject
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallData
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILivePusher
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.netease.nim.base.common.util.NetworkUtil
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class CallHandlerFragment(view: View, lifecycleOwner: androidx.lifecycle.LifecycleOwner) :
    LiveRoomBase(view, lifecycleOwner) {

    /**
     * Resolved as soon as the object is built, so construction throws through error() if no
     * ChatApi instance can be resolved.
     */
    private val callService: ChatApi =
        RalraTia.RalraTiaCompanion.resolveInstance(ChatApi::class.java)
            ?: error(StringTable.decodeString("Riih mqtp ") + ChatApi::class.java + StringTable.decodeString(" mrxivjegi"))

    /**
     * Resolved only on first use by the v2 accept or reject path. LazyThreadSafetyMode.NONE does
     * no locking, so first access should stay on one thread.
     */
    private val pushService by lazy(LazyThreadSafetyMode.NONE) {
        RalraTia.RalraTiaCompanion.resolveInstance(LiveCallback::class.java)
            ?: error(StringTable.decodeString("Riih mqtp ") + LiveCallback::class.java + StringTable.decodeString(" mrxivjegi"))
    }

    /**
     * Set by each 8199 event and cleared only by a matching Cancel message. The timeout path and
     * onRelease read it to report the end.
     */
    private var currentCall: CallInfo? = null
    private var callDialog: Dialog? = null
    private lateinit var roomViewModel: PrivateRoomViewModel
    /**
     * ringJob drives the private-room countdown (8215), while timeoutJob drives the one-to-one
     * ring loop (8199). Each is cancelled separately.
     */
    private var ringJob: Job? = null
    /**
     * Seconds elapsed in the current ring loop, passed to handleCallEnd as the ring duration.
     */
    private var ringSeconds = 0
    private var ringtonePlayer: AudioPlayer2? = null
    private var livePusher: ILivePusher? = null
    private var timeoutJob: Job? = null
    private var incomingDialog: FullBleedDialog? = null
    /**
     * True once the call was accepted or a 8202 arrived; reject and handleCallEnd set it back to
     * false. It decides whether a timeout or remote cancel writes a Missed record.
     */
    private var hungUp = false


    /**
     * The ViewModel is scoped to host, so other components using the same host get the same
     * instance.
     */
    override fun onInitData() {
        TrackingState.instance.setStarted(StringTable.decodeString("jmrmwlGepp"), StringTable.decodeString(""), false)
        roomViewModel = ViewModelProvider(host).get(PrivateRoomViewModel::class.java)
    }

    /**
     * When PrivateCallNotifier fires, the private-room prompt is torn down: its countdown is
     * cancelled, its dialog dismissed and the call sound stopped.
     */
    override fun bindView(view: View) {
        PrivateCallNotifier.observe(ShareUtils.getLifecycleScope(lifecycleOwner)) { _, _ ->
            TrackingState.instance.keepWatch(StringTable.decodeString("pmzicvssqcwqeppchmepsk"), StringTable.decodeString(""), false)
            ringJob?.cancel()
            incomingDialog?.dismiss()
            AVChatSoundPlayer.stop()
        }
    }

    /**
     * Dispatches on the integer event.type. The payload type depends on the branch, and a payload
     * of the wrong type throws ClassCastException at the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: LiveRoomNotification) {
        val data = event.value
        when (event.type) {
            8199 -> {
                // A null payload leaves currentCall null and skips the whole let block.
                currentCall = data as CallInfo?
                Logger.d(StringTable.decodeString("hu1gepp"), StringTable.decodeString("qPmziMrgsqmrkHexeA") + currentCall?.extraInfo?.toString())
                currentCall?.let { info ->
                    callStartTime = System.currentTimeMillis()
                    // A new call replaces any earlier ring. The old loop is cancelled before it
                    // can report a timeout, and its sound is stopped.
                    timeoutJob?.cancel()
                    stopRingtone()
                    // The dialog, the ringtone and the ring loop all run in this lifecycle-scoped
                    // job. Cancelling it at any suspension point skips the timeout handling at the
                    // end.
                    timeoutJob = ShareUtils.getLifecycleScope(host).launch {

                        // A null uid is passed as the decoded default string instead of null.
                        val userInfo = callService.getUserInfo(info.user.uid ?: StringTable.decodeString(""))
                        hungUp = false
                        // shared with the show listener; read when the call is answered
                        val shownAt = Ref.LongRef()

                        // Closes any dialog still open from an earlier call before the new one is
                        // created.
                        callDialog?.dismiss()
                        // Payload fields win and the fetched user info fills the gaps. For
                        // example, a payload age of 0 with userInfo.age 25 gives 25; if both are
                        // missing the age is 0.
                        val address = info.user.address?.takeIf { it.isNotEmpty() } ?: userInfo?.addressNew
                        val age = info.user.age.takeIf { it > 0 } ?: userInfo?.age ?: 0
                        val gender = info.user.userGender?.takeIf { it.isNotEmpty() } ?: userInfo?.gender ?: StringTable.decodeString("")
                        val dialog = CallUiHelper.showCallDialog(host, userInfo, info.extraInfo,
                            address,
                            age,
                            gender,
                            {
                                // Accept callback. Setting hungUp first keeps a later cancel or
                                // timeout from recording the call as Missed.
                                hungUp = true
                                // A newProcess of exactly "v2" routes the accept through
                                // LiveCallback; anything else goes through callService.acceptCall.
                                if (info.callData.newProcess == "v2") {
                                    val callback = pushService
                                    // the parsed uid is unused; a non-numeric uid throws here
                                    userInfo?.uid?.toLong()
                                    callback.accept()
                                } else {
                                    callService.acceptCall(info)
                                }
                                // This class's own 8202 branch also handles this event, which
                                // dismisses the dialog, cancels the loop and stops the ringtone.
                                EventBusHelper.post(LiveRoomNotification(8202, null))
                                stopRingtone()
                                val pushEvent = TrackEvent(StringTable.decodeString("tywlcvssq"))
                                pushEvent.put(StringTable.decodeString("x}ti"), StringTable.decodeString("pmzicgepp"))
                                pushEvent.put(StringTable.decodeString("wxeki"), StringTable.decodeString("hmepskcerw{iv"))
                                pushEvent.put(StringTable.decodeString("glexcmh"), info.callData.channelId)
                                pushEvent.put(StringTable.decodeString("xevkixcymh"), info.user.uid)
                                pushEvent.put(StringTable.decodeString("geppcxekcmh"), info.extraInfo.callTagId)
                                // Wait time in whole seconds since the show listener filled
                                // shownAt. For example, shown at 10_000 ms and accepted at 13_500
                                // ms gives 3, because the division truncates.
                                pushEvent.put(StringTable.decodeString("{emxcxmqi"), ((System.currentTimeMillis() - shownAt.element) / 1000L).toString())
                                // Reported as -1 when roomParams is null.
                                pushEvent.put(StringTable.decodeString("vssqcx}ti"), (roomParams?.roomType ?: -1).toString())
                                TrackEvent.report(pushEvent)
                                val answerEvent = TrackEvent(StringTable.decodeString("mrgsqmrkcerw{iv"))
                                answerEvent.put(StringTable.decodeString("glexcmh"), info.callData.channelId)
                                answerEvent.put(StringTable.decodeString("geppcxekcmh"), info.extraInfo.callTagId)
                                TrackEvent.report(answerEvent)
                                // Ends the ring loop so that IncomingTimeout is never reported for
                                // an accepted call.
                                timeoutJob?.cancel()
                            },
                            {
                                // Reject callback. On v2 it only stops the sound and rejects
                                // through LiveCallback. Otherwise handleCallEnd stops the sound,
                                // reports the end, sends the reject message and writes a Reject
                                // record.
                                hungUp = false
                                if (info.callData.newProcess == "v2") {
                                    stopRingtone()
                                    pushService.reject()
                                } else {
                                    handleCallEnd(CallEndReason.HangUp, info.extraInfo, info.user, info.callId, info.callData, ringSeconds)
                                }
                                val hangUpEvent = TrackEvent(StringTable.decodeString("mrgsqmrkclerkyt"))
                                hangUpEvent.put(StringTable.decodeString("glexcmh"), info.callData.channelId)
                                hangUpEvent.put(StringTable.decodeString("xevkixcymh"), info.user.uid)
                                hangUpEvent.put(StringTable.decodeString("vssqcx}ti"), (roomParams?.roomType ?: -1).toString())
                                hangUpEvent.put(StringTable.decodeString("geppcxekcmh"), info.extraInfo.callTagId)
                                TrackEvent.report(hangUpEvent)
                                timeoutJob?.cancel()
                            })
                        callDialog = dialog
                        // The show listener receives the same shownAt ref that the accept callback
                        // later reads.
                        callDialog?.setOnShowListener(CallDialogShowListener(info, shownAt, this@CallHandlerFragment, 1))
                        callDialog?.setOnDismissListener(CallDialogDismissListener(info, 1))
                        // The dialog is stored even when host is finishing, so later dismiss calls
                        // still reach it; it is just not shown.
                        if (!ActivityChecker.isFinishing(host)) {
                            callDialog?.show()
                        }
                        val url = callService.getRingtonePath()
                        Logger.d(StringTable.decodeString("hu1PmziGeppGsrxvsppiv"), StringTable.decodeString("hu1vmrk tpe}Ijjigx ") + url)
                        // The ringtone first tries the pusher's effect id 3, which is the same id
                        // stopRingtone stops, and only when the camera is supported.
                        val pusherEnabled = CameraHelper.isCameraSupported()
                        // Starts at -1 so that the fallback below runs whenever the pusher path is
                        // skipped.
                        var playResult: Int? = -1
                        if (pusherEnabled) {
                            val pusher = this@CallHandlerFragment.pusher
                            livePusher = pusher
                            playResult = pusher?.playEffect(3, url, -1, 1.0, 0.0, 50.0, false, 0)
                            Logger.i(StringTable.decodeString("hu1PmziGeppGsrxvsppiv"), StringTable.decodeString("pmzi gepp viwypxA") + playResult + StringTable.decodeString("0qEksveTywl5A") + livePusher)
                        }
                        // Falls back to AudioPlayer2 when the pusher is disabled or missing, or
                        // when playEffect returned null or any non-zero result.
                        if (!pusherEnabled || livePusher == null || playResult == null || playResult != 0) {
                            Logger.i(StringTable.decodeString("hu1PmziGeppGsrxvsppiv"), StringTable.decodeString("pmzi gepp qEksveTywl7A") + livePusher)
                            // Reuses one player across calls and stops any playback still running
                            // before opening the new url.
                            if (ringtonePlayer == null) {
                                ringtonePlayer = AudioPlayer2(AppApplication.instance)
                            } else {
                                ringtonePlayer?.stop()
                            }
                            ringtonePlayer?.open(url)
                        }

                        // Counts one second per pass until getRingTimeout is reached. A timeout of
                        // 30 gives about 30 s; a timeout of 0 or less skips the wait and reports
                        // the timeout at once. Each delay is a cancellation point.
                        ringSeconds = 0
                        val timeout = callService.getRingTimeout()
                        while (ringSeconds < timeout) {
                            delay(1000L)
                            ringSeconds++
                        }
                        // Reached only when nothing cancelled the job during the loop.
                        callDialog?.dismiss()

                        // currentCall is read fresh here: if a Cancel has already cleared it, no
                        // timeout is reported.
                        currentCall?.let { c ->
                            handleCallEnd(CallEndReason.IncomingTimeout, c.extraInfo, c.user, c.callId, c.callData, ringSeconds)
                        }
                    }
                }
            }
            // Only silences the ring; the dialog and the timeout loop keep running.
            8201 -> stopRingtone()
            // Marks the call as answered and tears down the one-to-one prompt. The accept paths of
            // both flows post this event.
            8202 -> {
                hungUp = true
                timeoutJob?.cancel()
                callDialog?.dismiss()
                stopRingtone()
            }
            // Private-room call. The payload is cast as non-null, and any earlier prompt and its
            // countdown are cleared first.
            8215 -> {
                val info = data as PrivateRoomCallInfo
                ringJob?.cancel()
                incomingDialog?.dismiss()

                // Reports the time since showTime and whether the network is up. Without a network
                // it shows a toast and returns before the answer is sent to the room.
                fun answer() {
                    val hasNet = NetworkUtil.isNetAvailable(host)
                    val now = System.currentTimeMillis()
                    val json = JsonObject()
                    json.addProperty(StringTable.decodeString("gswxcxw"), now - info.showTime)
                    json.addProperty(StringTable.decodeString("rix{svocirefpi"), hasNet)
                    // If serialization fails, the error is logged and a fallback string is used,
                    // so the report still goes out.
                    val extra = try {
                        json.toString()
                    } catch (e: Exception) {
                        Logger.e(StringTable.decodeString("|lw1nwsr"), StringTable.decodeString("i>") + e)
                        StringTable.decodeString("")
                    }
                    EventReporter.show(
                        StringTable.decodeString("geppiichmepskcerw{iv"),
                        extra = extra,
                        roomId = info.roomId,
                        sourceId = info.sourceId,
                        callType = info.callType.name
                    )
                    if (!hasNet) {
                        ToastUtils.showShortRes(com.syradex.lite.vibe.app.R.string.ss2)
                        return
                    }
                    // Stops the countdown so it cannot report a missed hang-up after the answer.
                    ringJob?.cancel()
                    roomViewModel.sendCallEvent(
                        PrivateRoomAction.PRIVATE_ROOM_ACTION_ANSWER, roomId = info.roomId,
                    )
                    TrackingState.instance.keepWatch(StringTable.decodeString("pmzicvssqcwqeppchmepsk"), StringTable.decodeString(""), true)
                    // Also tears down any one-to-one ring through the 8202 branch.
                    EventBusHelper.post(LiveRoomNotification(8202, null))
                    // The last argument passed to the launcher is true here.
                    PrivateRoomActivity.CallLauncher.start(host, info, true)
                }

                // Cancels the countdown and sends the reject action with the client-reject end
                // reason through the ViewModel.
                fun reject() {
                    ringJob?.cancel()
                    TrackingState.instance.keepWatch(StringTable.decodeString("pmzicvssqcwqeppchmepsk"), StringTable.decodeString(""), false)
                    EventReporter.show(StringTable.decodeString("geppiichmepskcvinigx"),
                        roomId = info.roomId,
                        sourceId = info.sourceId,
                        callType = info.callType.name
                    )
                    roomViewModel.sendEndAction(
                        PrivateRoomAction.PRIVATE_ROOM_ACTION_REJECT,
                        PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_REJECT,
                        info.roomId,
                    )
                }

                // Inflated with a null root, so the dialog supplies the layout parameters.
                val customView = LayoutInflaters.from(host).inflate(
                    com.syradex.lite.vibe.app.R.layout.omj,
                    null
                )

                val exitBtn = customView.findViewById<ImageView>(com.syradex.lite.vibe.app.R.id.leq)
                val dialog = DialogFactory.create(host, customView, DensityUtils.dp2px(host, 16F))
                // Touches outside do not close the prompt; it ends through the two buttons or the
                // countdown.
                dialog.setCanceledOnTouchOutside(false)
                val mIv = customView.findViewById<ImageView>(com.syradex.lite.vibe.app.R.id.l9i)
                val mIv2 = customView.findViewById<ImageView>(com.syradex.lite.vibe.app.R.id.l9g)
                val mTv = customView.findViewById<TextView>(com.syradex.lite.vibe.app.R.id.ixg)
                val mTv2 = customView.findViewById<TextView>(com.syradex.lite.vibe.app.R.id.itq)

                ImageLoader.loadUrlWithDefaults(host, mIv, info.caller?.user?.avatar)
                // The second avatar shows the matched user only when matchId is non-zero,
                // matchedUser is present and the config is not restricted; otherwise it shows the
                // callee.
                if (info.matchId != 0L && info.matchedUser != null && !ConfigHolder.isRestricted()) {
                    ImageLoader.loadUrlWithDefaults(host, mIv2, info.matchedUser?.user?.avatar)
                } else {
                    ImageLoader.loadUrlWithDefaults(host, mIv2, info.callee?.user?.avatar)
                }
                // If specieSetting or coins is null, the text becomes "null", because a nullable
                // toString is called.
                mTv.text = info.specieSetting?.coins.toString()
                // DialogClickAction and DialogClickCallback receive the dialog together with the
                // local reject and answer functions.
                ClickUtils.setOnClick(exitBtn, DialogClickAction(dialog, ::reject))
                ClickUtils.setOnClick(mTv2, DialogClickCallback(dialog, ::answer))

                incomingDialog = dialog
                // When host is finishing, the dialog is stored but never shown, and no countdown
                // or show event follows.
                if (!ActivityChecker.isFinishing(host)) {
                    info.showTime = System.currentTimeMillis()
                    // Milliseconds from receipt to display, reported in the show event below.
                    val duration = System.currentTimeMillis() - info.receiveTime
                    incomingDialog?.show()
                    // Runs on Dispatchers.Default in its own scope, not tied to the lifecycle.
                    // Only ringJob cancellation stops it: answer, reject, the notifier, the next
                    // 8215, or onRelease.
                    ringJob = CoroutineScope(Dispatchers.Default).launch {
                        // Without statusInfo, or with a countdown of 0, the prompt never times out
                        // by itself.
                        val status = info.statusInfo ?: return@launch
                        val countdown = status.countdown
                        if (countdown == 0) return@launch
                        EventReporter.show(StringTable.decodeString("xmqisyxcgsyrxmrk"),
                            roomId = info.roomId,
                            sourceId = info.sourceId,
                            callType = info.callType.name
                        )
                        // A countdown of 15 waits 15_000 ms. The dismiss then runs on the main
                        // thread, because dialogs must be touched there.
                        delay(countdown * 1000L)
                        withContext(Dispatchers.Main) {
                            incomingDialog?.dismiss()
                        }
                        // Reports a hang-up with the client-miss reason. A returned Failure is
                        // logged unless it wraps a CancellationException, and a thrown exception
                        // is logged as well.
                        try {
                            val result = PrivateRoomApiProvider.get().reportAction(
                                info.roomId,
                                PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP,
                                0L,
                                System.currentTimeMillis(),
                                PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_MISS
                            )
                            if (result is ApiFailure && result.error !is CancellationException) {
                                Logger.i(StringTable.decodeString("hu1PmziGeppGsrxvsppiv"), StringTable.decodeString("vitsvx ivvsv qwk>") + result.error.message)
                            }
                        } catch (e: Exception) {
                            Logger.i(StringTable.decodeString("hu1PmziGeppGsrxvsppiv"), StringTable.decodeString("vitsvx ivvsv qwk>") + e.message)
                        }
                        // The timeout end event is sent whatever the result of the hang-up report.
                        EventReporter.show(StringTable.decodeString("tvmzexicgeppcirh"),
                            StringTable.decodeString("geppiichmepskcxmqisyx"),
                            roomId = info.roomId,
                            sourceId = info.sourceId,
                            callType = info.callType.name
                        )
                    }
                    // The show events are reported right after the dialog is shown and the
                    // countdown is launched.
                    Logger.i(StringTable.decodeString("hu1PmziGeppGsrxvsppiv"), StringTable.decodeString("tvmzexi hmepsk wls{"))
                    val json = JsonObject()
                    json.addProperty(StringTable.decodeString("gswxcxw"), duration)
                    val extra = try {
                        json.toString()
                    } catch (e: Exception) {
                        Logger.e(StringTable.decodeString("|lw1nwsr"), StringTable.decodeString("i>") + e)
                        StringTable.decodeString("")
                    }
                    EventReporter.show(StringTable.decodeString("geppiichmepskcwls{"),
                        extra = extra,
                        roomId = info.roomId,
                        sourceId = info.sourceId,
                        callType = info.callType.name
                    )
                }
            }
        }

    }

    /**
     * Passes the current call's tag, which is null when no call is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        TrackingState.instance.setStarted(StringTable.decodeString("jmrmwlGepp"), currentCall?.extraInfo?.callTagId, false)
    }

    /**
     * Acts only on a Cancel whose inviteId equals the current call's. When no call is current, a
     * Cancel with a null inviteId still matches and runs the cleanup at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerCallMsg(message: CallMessageEvent) {
        if (message.type == CallMessageType.Cancel && message.inviteId == currentCall?.inviteId) {
            currentCall?.let { c ->
                Logger.e(StringTable.decodeString("hu1PmziGeppGsrxvsppiv"), StringTable.decodeString("qPmziMrgsqmrkHexe0mwErw{ivA") + hungUp)
                // An answered call only stops ringing and resets its state. An unanswered one goes
                // through handleCallEnd as OppositeHangup, which writes a Missed record.
                if (hungUp) {
                    stopRingtone()
                    TrackingState.instance.setStarted(StringTable.decodeString("jmrmwlGepp"), c.extraInfo.callTagId, false)
                    hungUp = false
                    timeoutJob?.cancel()
                } else {
                    handleCallEnd(CallEndReason.OppositeHangup, c.extraInfo, c.user, c.callId, c.callData, ringSeconds)
                }
            }
            // The current call is cleared and its timeout stopped in both cases.
            callDialog?.dismiss()
            currentCall = null
            callStartTime = 0L
            timeoutJob?.cancel()
        }
    }

    /**
     * Stops the ringtone and reports the end to callService, then acts per reason. HangUp always
     * sends the reject message and writes a Reject record. IncomingTimeout sends its message, but
     * it and OppositeHangup write a Missed record only while hungUp is false. Other reasons do
     * nothing more.
     */
    fun handleCallEnd(
        hangUpType: CallEndReason,
        extraInfo: CallExtraInfo,
        callUser: CallUser,
        callId: String?,
        data: CallData,
        ringSeconds: Int
    ) {
        stopRingtone()
        Logger.d(StringTable.decodeString("hu1PmziGeppGsrxvsppiv"), StringTable.decodeString("hu1vmrk wxstEppIjjigxw ") + livePusher + StringTable.decodeString("0qVmrkMhA") + "3")
        TrackingState.instance.setStarted(StringTable.decodeString("jmrmwlGepp"), extraInfo.callTagId, false)
        callService.reportCallEnd(callUser.uid ?: StringTable.decodeString(""),
            data.channelId ?: StringTable.decodeString(""), ringSeconds, hangUpType, callId, 1, extraInfo)
        when (hangUpType) {
            CallEndReason.HangUp -> {
                CallMessageSender.sendCallMessage(
                    callUser.uid, data.channelId, extraInfo, StringTable.decodeString("vinigx"), 1, )
                callService.updateCallRecord(
                    CallRecord.Status.Reject,
                    ringSeconds,
                    data.channelId ?: StringTable.decodeString(""),
                    CallEndReason.HangUp,
                    callUser.uid ?: StringTable.decodeString(""),
                    extraInfo.callScene
                )
            }
            CallEndReason.IncomingTimeout -> {
                CallMessageSender.sendCallMessage(
                    callUser.uid, data.channelId, extraInfo, StringTable.decodeString("xmqicsyx"), 1, )
                // An accepted call that later times out gets no Missed record.
                if (!hungUp) {
                    callService.updateCallRecord(
                        CallRecord.Status.Missed,
                        ringSeconds,
                        data.channelId ?: StringTable.decodeString(""),
                        CallEndReason.IncomingTimeout,
                        callUser.uid ?: StringTable.decodeString(""),
                        extraInfo.callScene
                    )
                }
            }
            CallEndReason.OppositeHangup -> {
                if (!hungUp) {
                    callService.updateCallRecord(
                        CallRecord.Status.Missed,
                        ringSeconds,
                        data.channelId ?: StringTable.decodeString(""),
                        CallEndReason.OppositeHangup,
                        callUser.uid ?: StringTable.decodeString(""),
                        extraInfo.callScene
                    )
                }
            }
            else -> {}
        }
        // Reset so the next call starts as unanswered.
        hungUp = false
    }

    /**
     * A call is ended as HangUp only when tracking has started and a current call exists. The
     * dismissals, job cancellations and player release then run in every case.
     */
    override fun onRelease() {
        callStartTime = 0
        if (TrackingState.instance.started.get()) {
            currentCall?.let { c ->
                handleCallEnd(CallEndReason.HangUp, c.extraInfo, c.user, c.callId, c.callData, ringSeconds)
            }
        }
        callDialog?.dismiss()
        ringJob?.cancel()
        timeoutJob?.cancel()
        // The player is released and nulled, so the next 8199 fallback creates a new one.
        ringtonePlayer?.release()
        ringtonePlayer = null
    }

    override fun onResumed() {
    }

    override fun onPaused() {
    }
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    /**
     * Stops both ringtone paths. The null-safe calls let it run when neither the pusher nor the
     * player was started.
     */
    fun stopRingtone() {
        livePusher?.stopEffect(3)
        ringtonePlayer?.stop()
    }

    /**
     * callStartTime lives in the companion, so every instance shares one value.
     */
    companion object {
        var callStartTime = 0L
    }
}
