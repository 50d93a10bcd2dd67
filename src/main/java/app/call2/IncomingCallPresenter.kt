/*
 * Shows an incoming-call dialog, plays a ringtone and ends the call when a ring timeout runs out.
 * Control enters through EventBus subscribers on the main thread. onPushRoomEvent starts a
 * coroutine in the host's lifecycle scope that loads the caller's user info and builds the dialog
 * with two callbacks. It then starts the ringtone, through the pusher's sound effect or an
 * AudioPlayer2 fallback, and counts seconds until the timeout. registerCallMsg reacts to cancels
 * of the current call, and handleCallEnd is the shared path that reports the end, sends a call
 * message and updates the call record. callSession, timeoutJob, elapsedSeconds and userDeclined
 * are shared by all these paths.
 */
package app.call2

import android.app.Dialog
import android.view.View
import analytics.AnalyticsTracker
import logging.Logger
import app.audit.LiveCallback
import app.bootstrap2.CallCancelReason
import app.bootstrap2.CallEndReason
import app.call.message.CallMessageSender
import app.call.model.ChannelEvent
import app.call.model.ConfigSlotB
import app.camera.layout.CameraHelper
import app.chat.service.ChatApi
import app.core2.CallRecordApi
import app.core2.TrackingState
import app.core3.AppApplication
import app.fragment.DeviceUtils
import app.live.push.RtcLivePusher
import app.live.room.LiveRoomBase
import app.livedata2.LiveRoomNotification
import app.platform.view.CallUiHelper
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner as ue
import audio.AudioPlayer2
import call.CallInfo
import codec.StringCodec
import eventbus.EventBus
import eventbus.Subscribable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.di.EventReporter
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.CallData
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILivePusher

/**
 * 通话入口管理
 */
@Subscribable
class IncomingCallPresenter(view: View,
                            lifecycleOwner: ue
) : LiveRoomBase(view, lifecycleOwner) {
    /**
     * Resolved on first use without locking, so it must only be read from the main thread. A null
     * lookup result throws IllegalStateException at that first use, which is the first v2 accept
     * or reject.
     */
    private val lazyApi: LiveCallback by lazy(LazyThreadSafetyMode.NONE) {
        RalraTia.RalraTiaCompanion.resolveInstance(LiveCallback::class.java) as LiveCallback?
            ?: throw IllegalStateException(
                StringCodec.decode("Riih mqtp ") + LiveCallback::class.java + StringCodec.decode(" mrxivjegi")
            )
    }

    /**
     * The call currently being offered. Each 8199 event replaces it, and a matching cancel clears
     * it to null. The timeout path reads it again, so a cleared session skips handleCallEnd.
     */
    private var callSession: CallInfo? = null
    /**
     * Only one dialog is kept at a time; the previous one is dismissed before a new one is stored
     * here.
     */
    private var callDialog: Dialog? = null
    /**
     * Seconds counted by the ring loop, reset to 0 before each countdown and passed to
     * handleCallEnd. For example, a reject after 7 ticks reports 7.
     */
    private var elapsedSeconds: Int = 0
    /**
     * Fallback ringtone player. It is created once, reused for later calls, and released only in
     * onRelease.
     */
    private var ringtonePlayer: AudioPlayer2? = null
    /**
     * The coroutine for the current incoming call. Cancelling it stops the countdown, so no
     * IncomingTimeout end is reported for that call.
     */
    private var timeoutJob: Job? = null
    /**
     * Set only when CameraHelper reports camera support. stopRingtone uses it to stop sound effect
     * 3.
     */
    private var livePusher: ILivePusher? = null
    /**
     * Set true only by the first dialog callback and false everywhere else. While true, a remote
     * cancel just stops the ringtone instead of ending the call, and handleCallEnd writes no
     * Missed record.
     */
    private var userDeclined = false

    /**
     * Resolved eagerly, so a null lookup throws IllegalStateException while the presenter is being
     * constructed.
     */
    private val callService: ChatApi = RalraTia.RalraTiaCompanion.resolveInstance(ChatApi::class.java) as ChatApi?
        ?: throw IllegalStateException(
            StringCodec.decode("Riih mqtp ") + ChatApi::class.java + StringCodec.decode(" mrxivjegi")
        )

    /**
     * These LiveRoomBase hooks stay empty; all call handling is driven by the EventBus subscribers
     * below.
     */
    override fun onResumed() {
    }

    override fun onRoomInfo(it: LiveRoomInfo) {
    }

    override fun onInitData() {
        // Sets the tracking flag to false before any call has a tag id.
        TrackingState.instance.setStarted(StringCodec.decode("jmrmwlGepp"), "", false)
    }

    override fun bindView(view: View) {

    }

    /**
     * 通话结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: ConfigSlotB) {
        // Clears the tracking flag for the current call's tag. With no active session, the tag id
        // passed is null.
        TrackingState.instance.setStarted(StringCodec.decode("jmrmwlGepp"), callSession?.extraInfo?.callTagId, false)
    }

    /**
     * 有通话请求接入
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: LiveRoomNotification) {
        // Only notifications of type 8199 are handled; all other types are ignored.
        if (event.type == 8199) {
            // The unchecked cast throws ClassCastException for a payload of another type. A null
            // payload leads to the early return below.
            callSession = event.data as CallInfo?
            Logger.debug(
                StringCodec.decode("TvmzexiGeppGsrxvsppiv"),
                StringCodec.decode("qPmziMrgsqmrkHexeA") + callSession?.extraInfo?.toString()
            )
            val call = callSession
            if (call == null) return

            val startTime = System.currentTimeMillis()
            // Cancels the previous call's job and stops its ringtone, so a second incoming call
            // replaces the first instead of running two countdowns.
            timeoutJob?.cancel()
            stopRingtone()

            timeoutJob = host.lifecycleScope.launch {
                val userInfo: UserInfo? = callService.getUserInfo(call.user.uid ?: "")
                // Cleared for each new call so a flag from an earlier call does not change how
                // cancels are handled.
                userDeclined = false

                // 来电弹窗显示的时间，用于计算接听等待时长
                var dialogShowTime = 0L

                callDialog?.dismiss()
                // Call-supplied values win over userInfo: an address only if non-empty, an age
                // only if above 0, else userInfo's age, else 0. For example, age 0 in the call and
                // 25 in userInfo shows 25.
                callDialog = CallUiHelper.showCallDialog(
                    host,
                    userInfo,
                    call.extraInfo,
                    call.user.address?.takeIf { it.isNotEmpty() } ?: userInfo?.addressNew,
                    call.user.age.takeIf { it > 0 } ?: userInfo?.age ?: 0,
                    call.user.userGender?.takeIf { it.isNotEmpty() } ?: userInfo?.gender ?: "",
                    {
                        // Marks the call as taken by this callback, so a later cancel only stops
                        // the ringtone.
                        userDeclined = true

                        val callInfo = call
                        // Calls with newProcess "v2" go to lazyApi.onStart; all others go to
                        // callService.acceptCall.
                        if (callInfo.callData.newProcess == "v2") {
                            userInfo?.uid?.toLong()
                            lazyApi.onStart()
                        } else {
                            callService.acceptCall(callInfo)
                        }
                        EventBus.postEvent(LiveRoomNotification(8202, null))
                        stopRingtone()

                        val acceptTrack = AnalyticsTracker(StringCodec.decode("tvmzexicvssq"))
                        acceptTrack.putParam(StringCodec.decode("x}ti"), StringCodec.decode("pmzicgepp"))
                        acceptTrack.putParam(StringCodec.decode("wxeki"), StringCodec.decode("hmepskcerw{iv"))
                        acceptTrack.putParam(StringCodec.decode("glexcmh"), callInfo.callData.channelId)
                        acceptTrack.putParam(StringCodec.decode("xevkixcymh"), callInfo.user.uid)
                        acceptTrack.putParam(StringCodec.decode("geppcxekcmh"), callInfo.extraInfo.callTagId)
                        // Wait time in whole seconds since the dialog was shown. For example,
                        // shown at 10000 ms and tapped at 13500 ms gives 3500 / 1000 = 3.
                        acceptTrack.putParam(
                            StringCodec.decode("{emxcxmqi"),
                            ((System.currentTimeMillis() - dialogShowTime) / 1000L).toString()
                        )
                        acceptTrack.putParam(StringCodec.decode("vssqcx}ti"), StringCodec.decode("7"))

                        EventReporter.report(acceptTrack, false)

                        val regTrack = AnalyticsTracker(StringCodec.decode("mrgsqmrkcerw{iv"))
                        regTrack.putParam(StringCodec.decode("glexcmh"), callInfo.callData.channelId)
                        regTrack.putParam(StringCodec.decode("geppcxekcmh"), callInfo.extraInfo.callTagId)

                        EventReporter.report(regTrack, false)

                        // Stops the countdown so the timeout path cannot end a call that was
                        // already taken here.
                        timeoutJob?.cancel()
                    },
                    {
                        userDeclined = false

                        val callInfo = call
                        // For "v2" this only stops the ringtone and calls lazyApi.onStop.
                        // Otherwise handleCallEnd with HangUp stops the ringtone, reports the end,
                        // sends a message and records Reject.
                        if (callInfo.callData.newProcess == "v2") {
                            stopRingtone()
                            lazyApi.onStop()
                        } else {
                            handleCallEnd(
                                CallEndReason.HangUp,
                                callInfo.extraInfo,
                                callInfo.user,
                                callInfo.callKey,
                                callInfo.callData,
                                elapsedSeconds
                            )
                        }

                        val rejectTrack = AnalyticsTracker(StringCodec.decode("mrgsqmrkclerkyt"))
                        rejectTrack.putParam(StringCodec.decode("glexcmh"), callInfo.callData.channelId)
                        rejectTrack.putParam(StringCodec.decode("xevkixcymh"), callInfo.user.uid)
                        rejectTrack.putParam(StringCodec.decode("vssqcx}ti"), StringCodec.decode("7"))
                        rejectTrack.putParam(StringCodec.decode("geppcxekcmh"), callInfo.extraInfo.callTagId)

                        EventReporter.report(rejectTrack, false)

                        // Ends the countdown so the timeout path does not report this call a
                        // second time.
                        timeoutJob?.cancel()
                    }
                )
                // Attached after the dialog is built. Show records dialogShowTime, used for the
                // wait time, and sets the tracking flag true; dismiss sets it false.
                call.apply {
                    this@IncomingCallPresenter.callDialog?.setOnShowListener {
                        dialogShowTime = System.currentTimeMillis()
                        TrackingState.instance.setStarted(StringCodec.decode("jmrmwlGepp"), extraInfo.callTagId, true)
                    }
                    callDialog?.setOnDismissListener {
                        TrackingState.instance.setStarted(StringCodec.decode("jmrmwlGepp"), extraInfo.callTagId, false)
                    }
                }
                // The dialog is shown only when DeviceUtils.isActive(host) returns false.
                if (!DeviceUtils.isActive(host)) {
                    callDialog?.show()
                }

                val ringtonePath = callService.getRingtonePath()
                Logger.debug(
                    StringCodec.decode("TvmzexiGeppGsrxvsppiv"),
                    StringCodec.decode("hu1vmrk tpe}Ijjigx ") + ringtonePath
                )
                // Starts as -1, so without the camera pusher the result stays nonzero and the
                // fallback player is used.
                var playResult: Int? = -1

                val canUseCameraPusher = CameraHelper.isCameraSupported()
                if (canUseCameraPusher) {
                    // The pusher comes from the base class. The cast below throws
                    // ClassCastException if it is another ILivePusher type.
                    val pusher = this@IncomingCallPresenter.pusher
                    livePusher = pusher
                    // Sound id 3 is the same id that stopRingtone passes to stopEffect.
                    playResult = if (pusher != null) {
                        (pusher as RtcLivePusher).playEffect(
                            soundId = 3,
                            filePath = ringtonePath,
                            loopCount = -1,
                            pitch = 1.0,
                            pan = 0.0,
                            gain = 50.0,
                            publish = false,
                            pitchType = 0
                        )
                    } else {
                        null
                    }
                    Logger.info(
                        StringCodec.decode("TvmzexiGeppGsrxvsppiv"),
                        StringCodec.decode("pmzi gepp viwypxA") + playResult + StringCodec.decode("0qEksveTywl5A") + livePusher
                    )
                }

                // The pusher path counts only if the camera is supported, a pusher exists and
                // playEffect returned 0. A null pusher or any nonzero code falls back to
                // AudioPlayer2.
                if (canUseCameraPusher && livePusher != null && playResult != null && playResult == 0) {
                } else {
                    Logger.info(
                        StringCodec.decode("TvmzexiGeppGsrxvsppiv"),
                        StringCodec.decode("pmzi gepp qEksveTywl7A") + livePusher
                    )
                    // Reuses the existing player after stopping it, instead of creating a new one
                    // for each call.
                    if (ringtonePlayer == null) {
                        ringtonePlayer = AudioPlayer2(AppApplication.instance)
                    } else {
                        ringtonePlayer?.stop()
                    }
                    ringtonePlayer?.open(ringtonePath)
                }

                elapsedSeconds = 0

                val timeout = callService.getRingTimeout()
                // One tick per second. With a timeout of 30, the loop ends after about 30 s with
                // elapsedSeconds at 30; a timeout of 0 or less ends it at once.
                while (elapsedSeconds < timeout) {
                    delay(1000)
                    elapsedSeconds++
                }

                // 超时关闭来电弹窗
                callDialog?.dismiss()
                // Reads callSession again instead of using call. If a cancel cleared it, no
                // timeout end is reported.
                val timeoutCall = callSession
                if (timeoutCall != null) {
                    handleCallEnd(
                        CallEndReason.IncomingTimeout,
                        timeoutCall.extraInfo,
                        timeoutCall.user,
                        timeoutCall.callKey,
                        timeoutCall.callData,
                        elapsedSeconds
                    )
                }
            }
        }

    }

    /**
     * 通话消息，每个通话会话 callId 和 消息的 value 一致才处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerCallMsg(event: ChannelEvent) {
        // Only Cancel is acted on; all other channel event types fall through to the empty branch.
        when (event.type) {
            CallCancelReason.Cancel -> {
                // With no active call, callSession?.callId is null. Then only an event whose value
                // is also null passes, and only the dismiss and clear steps below run.
                if (event.value == callSession?.callId) {
                    val cancelledCall = callSession
                    if (cancelledCall != null) {
                        Logger.info(
                            StringCodec.decode("TvmzexiGeppGsrxvsppiv"),
                            StringCodec.decode("qPmziMrgsqmrkHexe0mwErw{ivA") + userDeclined
                        )
                        // After the first callback has run, only the ringtone and tracking flag
                        // are cleared. Otherwise the call is ended as OppositeHangup, which
                        // records Missed.
                        if (userDeclined) {
                            stopRingtone()
                            TrackingState.instance.setStarted(
                                StringCodec.decode("jmrmwlGepp"),
                                cancelledCall.extraInfo.callTagId,
                                false
                            )

                            userDeclined = false

                            timeoutJob?.cancel()
                        } else {
                            handleCallEnd(
                                CallEndReason.OppositeHangup,
                                cancelledCall.extraInfo,
                                cancelledCall.user,
                                cancelledCall.callKey,
                                cancelledCall.callData,
                                elapsedSeconds
                            )
                        }
                    }

                    // Runs after either branch, so a matching cancel always closes the dialog,
                    // drops the session and stops the countdown.
                    callDialog?.dismiss()
                    callSession = null
                    timeoutJob?.cancel()
                }
            }
            // Only cancels of the current call are handled here.
            else -> {}
        }
    }

    /**
     * Shared end path for HangUp, IncomingTimeout and OppositeHangup. It stops the ringtone,
     * clears the tracking flag and reports the end before the reason-specific message and record
     * steps, and it resets userDeclined last.
     */
    private fun handleCallEnd(
        reason: CallEndReason,
        extraInfo: CallExtraInfo,
        user: CallUser,
        callKey: String,
        callData: CallData,
        elapsedSeconds: Int
    ) {
        stopRingtone()

        Logger.debug(
            StringCodec.decode("TvmzexiGeppGsrxvsppiv"),
            StringCodec.decode("hu1vmrk wxstEppIjjigxw ") + livePusher + StringCodec.decode("0qVmrkMhA") + "3"
        )

        TrackingState.instance.setStarted(StringCodec.decode("jmrmwlGepp"), extraInfo.callTagId, false)

        callService.reportCallEnd(
            user.uid ?: "",
            callData.channelId ?: "",
            elapsedSeconds,
            reason,
            callKey,
            1,
            extraInfo
        )

        // HangUp always sends a message and records Reject. IncomingTimeout sends a message and
        // records Missed only while userDeclined is false. OppositeHangup sends no message and
        // records Missed under the same condition. Other reasons get only the common steps.
        when (reason) {
            CallEndReason.HangUp -> {
                CallMessageSender.sendCallMessage(user.uid,  callData.channelId, extraInfo, StringCodec.decode("vinigx"), 1, 0, null)
                callService.updateCallRecord(
                    CallRecordApi.Status.Reject,
                    elapsedSeconds,
                    callData.channelId ?: "",
                    CallEndReason.HangUp,
                    user.uid ?: "",
                    extraInfo.callScene
                )
            }

            CallEndReason.IncomingTimeout -> {
                CallMessageSender.sendCallMessage(user.uid,  callData.channelId, extraInfo, StringCodec.decode("xmqicsyx"), 1, 0, null)

                if (!userDeclined) {
                    callService.updateCallRecord(
                        CallRecordApi.Status.Missed,
                        elapsedSeconds,
                        callData.channelId ?: "",
                        CallEndReason.IncomingTimeout,
                        user.uid ?: "",
                        extraInfo.callScene
                    )
                }
            }

            CallEndReason.OppositeHangup -> {
                if (!userDeclined) {
                    callService.updateCallRecord(
                        CallRecordApi.Status.Missed,
                        elapsedSeconds,
                        callData.channelId ?: "",
                        CallEndReason.OppositeHangup,
                        user.uid ?: "",
                        extraInfo.callScene
                    )
                }
            }

            else -> {

            }
        }

        // Reset last, after the checks above have read it, so the next call starts with the flag
        // clear.
        userDeclined = false
    }


    /**
     * Cancels the countdown and releases the fallback player. The pusher's sound effect is not
     * stopped here.
     */
    override fun onRelease() {
        timeoutJob?.cancel()
        ringtonePlayer?.release()
        ringtonePlayer = null
    }

    /**
     * 停止来电铃声
     */
    fun stopRingtone() {
        // Stops both ringtone sources, because the presenter keeps no record of which path started
        // it.
        livePusher?.stopEffect(3)
        ringtonePlayer?.stop()
    }
}
