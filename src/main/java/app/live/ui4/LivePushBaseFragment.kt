/*
 * Runs the publishing side of a live room: it creates an RtcLivePusher, configures it for the
 * room, joins the channel, and reacts to the SDK's callbacks and to event-bus messages. initPusher
 * creates the pusher if none exists, registers pusherCallback and initializes it; joinRoom calls
 * initPusher, updates the config, sets the encoder level and joins, re-initializing and joining
 * once more if the first join fails. The fields isPublishing, localVideoStarted, lastStatusCode
 * and micEnabled are written by callbacks and event handlers. onResumed, resumeLive and
 * resetPublishState read those fields to decide whether to leave, re-init and log in again.
 * mainHandler holds the delayed reconnect and state-check actions, and onRelease clears them.
 */
package app.live.ui4

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

import appstate.PageStack
import app.call.model.ErrorEvent
import app.call.model.IntTaggedValue
import app.platform.view.CallUiHelper
import app.strings.ReviewConfig
import app.camera.layout.CameraHelper
import dispatch.StatsPostTask
import eventbus.AppEventBus as AppEvents
import app.defaults2.DefaultValues
import app.share.util2.ShareUtils
import app.utils.CoroutineLauncher
import app.livedata2.LiveGiftNotification
import app.livedata2.LiveRoomInfo2
import app.livedata2.LiveRoomNotification
import app.live.net.LiveViewModel
import app.live.net.LoginTask
import app.live.net.ReportTask
import logger.PusherLogger
import app.fragment.EventReporter
import app.offline.GarveFenHelper
import app.live.push.RtcLivePusher
import app.live.room.LiveRoomBase
import app.config8.AppConfig
import app.config8.RtcManager
import sampling.BitrateSamples
import app.core2.ConfigHolder
import app.core2.TrackingState
import app.stats3.MetricBuffer
import app.stats3.StatsCollector
import app.state2.StateStore
import app.ui5.TaggedValue
import app.flags2.ModuleRegistry
import app.flags2.StatsReporter
import app.user.UserRepository
import app.activity.AppInfo
import app.activity.AppResources
import logging.Logger
import app.strings.StringDecoder
import app.activity.ToastUtils
import video.AgoraVideoConfig
import vmutil.CommonUtils
import app.live.model.StatusEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorPunishCmd
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import com.syradex.lite.vibe.app.pusher.cmm_interface.LiveCommonConfig
import com.syradex.lite.vibe.app.pusher.cmm_interface.LivePushConfig
import com.syradex.lite.vibe.app.pusher.cmm_interface.PushLog
import com.syradex.lite.vibe.app.pusher.cmm_interface.VideoConfig

import io.agora.rtc2.IRtcEngineEventHandler

import java.io.File
import java.util.LinkedHashMap

/**
 * Passes view, lifecycle owner and isMultiMode straight to LiveRoomBase. Most handlers here return
 * at once while roomInfo is null, so nothing acts until roomInfo is set.
 */
abstract class LivePushBaseFragment(
    view: View,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    isMultiMode: Boolean
) : LiveRoomBase(view, lifecycleOwner, isMultiMode) {

    /**
     * Assigned in onInitData; onResumed, stopLive, reportRoomState and reconnectTimeoutAction read
     * it, and reading it before onInitData throws UninitializedPropertyAccessException.
     */
    lateinit var liveViewModel: LiveViewModel
    /**
     * Null means no active room: initPusher, joinRoom and most event handlers return early, and
     * releaseRoom sets it back to null.
     */
    var roomInfo: LiveRoomInfo2? = null
    /**
     * Set true when the local video callback reports state 3 or a positive second value, and also
     * when checkLeaveChannel gets 0 from leaveChannel; resetPublishState clears it. resumeLive and
     * stateDumpAction read it.
     */
    var localVideoStarted = false
    /**
     * Holds the last code from onFailed, 5005 after a local video start, or -7 after a failed
     * join. A value of 5005 makes resumeLive and stateDumpAction call resetPublishState.
     */
    var lastStatusCode = 0

    /**
     * Created and resumed in onInitData and paused in onRelease; the stats callbacks skip their
     * work while it is null.
     */
    var audioVideoStats: MetricBuffer? = null
    var rtcStats: StatsCollector? = null
    /**
     * Taken from shouldDetectFace() on each initPusher and passed into LiveCommonConfig;
     * onFacePositionChanged ignores events while it is false.
     */
    var faceDetectEnabled = false
    /**
     * Only stopLive sets this true; onResumed's fallback branch, resumeLive and resetPublishState
     * clear it. While it is true, checkLeaveChannel does nothing.
     */
    var isPublishing = false
    /**
     * Replaced by createPreviewView() on every initPusher; null means no local preview.
     * releasePusher empties it and drops it.
     */
    var previewContainer: ViewGroup? = null
    var pendingRestart = false
    var pushFlag = false

    /**
     * Created lazily by initPusher and set to null by releaseRoom and releasePusher. Every use is
     * a safe call, so calls do nothing while it is null.
     */
    var livePusher: RtcLivePusher? = null
    /**
     * Counts 5002 failures so that only the first three are reported: the counts 0, 1 and 2 report
     * and increment, and from 3 on the report is skipped.
     */
    var retryCount = 0
    /**
     * Built in initPusher from StateStore's SDK directory and the package name; both
     * LiveCommonConfig instances receive it.
     */
    var sdkCachePath = ""
    /**
     * Toggled by the 81928 button event as the inverse of that event's Boolean value;
     * applyLocalAudioMute mutes local audio when it is false.
     */
    var micEnabled = true
    /**
     * Makes the start-live join report fire only on the first joinRoom that reaches the join step.
     */
    var firstJoinReport = true


    /**
     * One instance is added to the pusher in initPusher. onRelease and releasePusher remove it by
     * this same reference.
     */
    val pusherCallback: ILiveCallback = object : ILiveCallback {
        // Starts false, so a first face=false event posts nothing while a first face=true event
        // does.
        var lastFaceDetected = false

        override fun onAudioVolumeIndication(
            array: Array<IRtcEngineEventHandler.AudioVolumeInfo>,
            n: Int
        ) {
            super.onAudioVolumeIndication(array, n)
            // Keeps the highest n seen so far in the shared RtcManager.maxVolume.
            if (n > RtcManager.maxVolume) {
                RtcManager.maxVolume = n
            }
            // Only values above 15 post StatusEvent 77836 carrying the volume array, and only when
            // the config is not restricted and tracking is inactive.
            if (n > 15) {
                if (!ConfigHolder.isRestricted()) {
                    if (!TrackingState.getInstance().isActive()) {
                        AppEvents.postEvent(StatusEvent(77836, array))
                    }
                }
            }
        }

        override fun onChannelMediaRelayStateChanged(a: Int, b: Int) {
            super.onChannelMediaRelayStateChanged(a, b)
            onRelayStateChanged(a, b)
        }

        override fun onFacePositionChanged(a: Int, b: Int, face: Boolean) {
            super.onFacePositionChanged(a, b, face)
            if (!faceDetectEnabled) return
            // Only changes are posted. For example, the sequence true, true, false posts twice:
            // once for true and once for false.
            if (lastFaceDetected != face) {
                AppEvents.postEvent(IntTaggedValue(0x5001, face))
                DefaultValues.enabled = face
                lastFaceDetected = face
                Logger.info(TAG, ReviewConfig.decodeString("srJegiTswmxmsrGlerkih lewJegiA") + face)
            }
        }

        override fun onFailed(code: Int, message: String) {
            // The previous code is kept before the field is overwritten, so the 5004 branch and
            // the final report can tell a new code from a repeated one.
            val previousCode = lastStatusCode
            lastStatusCode = code
            Logger.error(
                TAG,
                ReviewConfig.decodeString("ivvsvGshiA") + code + ReviewConfig.decodeString("0ivvsvQwkA") + message
            )
            // When not resumed, the code is still stored and logged, but no toast, mute, release
            // or report follows.
            if (!resumed) return
            when (code) {
                // Codes 5001 and 5007 get no handling beyond the logging above and the change
                // report below.
                5001 -> {}
                5007 -> {}
                // The toast shows on every 5002, but the report is sent only while retryCount is
                // at most 2.
                5002 -> {
                    ToastUtils.showShortToast(AppResources.getStringById(R.string.nm7))
                    val count = retryCount
                    if (count <= 2) {
                        retryCount = count + 1
                        StatsReporter.report(
                            ReviewConfig.decodeString("pswxcgsrrigxmsr"),
                            ReviewConfig.decodeString("jempih"),
                            ReviewConfig.decodeString("PSWXcGSRRIGXMSR0") + code +
                                    ReviewConfig.decodeString("0ivvsvQwkA") + message
                        )
                    }
                }
                // Treated as an engine init failure: it reports, shows a toast with the code
                // formatted in, then calls releaseRoom, which clears roomInfo and livePusher.
                5003 -> {
                    StatsReporter.report(
                        ReviewConfig.decodeString("mrmxctywliv"),
                        ReviewConfig.decodeString("jempih"),
                        ReviewConfig.decodeString("mrmx irkmri jempih")
                    )
                    val formatted = AppResources.getFormattedString(R.string.nm4, code.toString())
                    ToastUtils.showShortToast(formatted)
                    releaseRoom()
                }
                5004 -> {
                    // The local mute state is re-applied only on the first 5004 of a run, not on
                    // repeats.
                    if (previousCode != code) applyLocalAudioMute()
                }
                else -> {
                    Logger.error(
                        TAG,
                        ReviewConfig.decodeString("vxg ivvsvGshi ") + code
                    )
                }
            }
            // A run of equal codes is reported once. For example, 5002, 5002, 5004 gives two
            // reports.
            if (previousCode != code) {
                StatsReporter.report(
                    ReviewConfig.decodeString("pmzmrk"),
                    ReviewConfig.decodeString("jempih"),
                    ReviewConfig.decodeString("ivvsvGshiA") + code + ReviewConfig.decodeString("0ivvsvQwkA") + message
                )
            }
            lastStatusCode = code
        }

        override fun onLocalVideoStateChanged(a: Int, b: Int) {
            super.onLocalVideoStateChanged(a, b)
            if (!resumed) return
            // Marking lastStatusCode as 5005 here is what later makes resumeLive and
            // stateDumpAction call resetPublishState.
            if (a == 3 || b > 0) {
                localVideoStarted = true
                lastStatusCode = 5005
            }
        }

        override fun onRtcAudioVideoStats(
            uid: String,
            value0: Int,
            value1: Int, value2: Int, value3: Int
        ) {
            if (!resumed) return
            // Only non-negative first values are sampled into BitrateSamples; negative ones are
            // only logged.
            if (value0 >= 0) {
                BitrateSamples.values.add(value0)
            } else {
                Logger.d(
                    ReviewConfig.decodeString("|lw1VxgWxexwVitsvx"),
                    ReviewConfig.decodeString("fmxvexi ivvsv ") + value0
                )
            }
            val item = audioVideoStats
            if (item != null) {
                val d = value0.toDouble()
                val d2 = value1.toDouble()
                val d3 = value2.toDouble()
                val d4 = value3.toDouble()
                val builder = StringBuilder()
                builder.append(ReviewConfig.decodeString("tywlHexe,")).append(uid)
                    .append(ReviewConfig.decodeString("0 "))
                builder.append(d).append(ReviewConfig.decodeString("0 ")).append(d2)
                    .append(ReviewConfig.decodeString("0 ")).append(d3)
                    .append(ReviewConfig.decodeString("0 ")).append(d4).append(')')
                CallUiHelper.listener?.onReport()
                // The outer map is keyed by uid and the inner map by the buffer's four key names,
                // for example {uid: {firstKey: value0, secondKey: value1, thirdKey: value2,
                // fourthKey: value3}}. It is posted only when the dispatcher is enabled.
                val map = LinkedHashMap<String, Any>()
                val values = LinkedHashMap<String, Any>()
                values[item.firstKey] = d
                values[item.secondKey] = d2
                values[item.thirdKey] = d3
                values[item.fourthKey] = d4
                map[uid] = values
                val dispatcher = item.dispatcher
                if (dispatcher.enabled) {
                    dispatcher.handler.post(StatsPostTask(dispatcher, map))
                }
            }

        }

        override fun onRtcStats(d: Double, d2: Double, d3: Double) {
            if (!resumed) return
            val item = rtcStats
            if (item != null) {
                ReviewConfig.decodeString("VxgWxexwMrjsVigsvhiv")
                StringBuilder().append(ReviewConfig.decodeString("tywlHexe,")).append(d)
                    .append(ReviewConfig.decodeString("0 ")).append(0.0)
                    .append(ReviewConfig.decodeString("0 ")).append(d2)
                    .append(ReviewConfig.decodeString("0 ")).append(d3).append(')')
                CallUiHelper.listener?.onReport()
                // Unlike the audio/video map, this one has no uid level, and its second key is
                // always 0.0; d, d2 and d3 fill the first, third and fourth keys.
                val map = LinkedHashMap<String, Any>()
                map[item.firstKey] = d
                map[item.secondKey] = 0.0
                map[item.thirdKey] = d2
                map[item.fourthKey] = d3
                val dispatcher = item.dispatcher
                if (dispatcher.enabled) {
                    dispatcher.handler.post(StatsPostTask(dispatcher, map))
                }
            }
        }

        override fun onSuccess(i: Int, i2: Int, s: String) {
            // In restricted mode the callback only logs. Otherwise it posts an EventChannelHolder
            // built from i, this fragment and i2 to the main handler, and s is not passed on.
            if (ConfigHolder.isRestricted()) {
                Logger.info(
                    TAG,
                    ReviewConfig.decodeString("mr gepp egxmsr>") +
                            i + ReviewConfig.decodeString("0ymh>") + i2 +
                            ReviewConfig.decodeString("0glerrip>") + s
                )
            } else {
                mainHandler.post(
                    EventChannelHolder(
                        i,
                        this@LivePushBaseFragment,
                        i2
                    )
                )
            }
        }

        override fun onUserMuteAudio(i: Int, b: Boolean) {
            super.onUserMuteAudio(i, b)
            Logger.info(
                TAG,
                ReviewConfig.decodeString("srYwivQyxiEyhms ymh>") +
                        i + ReviewConfig.decodeString("0qyxih>") + b
            )
        }

        override fun onUserMuteVideo(i: Int, b: Boolean) {
            super.onUserMuteVideo(i, b)
            // Forwards to the onRemoteVideoMuted hook, which does nothing unless a subclass
            // overrides it.
            onRemoteVideoMuted(i, b)
            Logger.info(
                TAG,
                ReviewConfig.decodeString("srYwivQyxiZmhis ymh>") +
                        i + ReviewConfig.decodeString("0qyxih>") + b
            )
        }
    }

    /**
     * The last network state given by onNetworkEvent; reconnectTimeoutAction reads it when it
     * fires.
     */
    var connected = true

    // Posted while the network is down; reports the error if it is still down when it runs.
    val reconnectTimeoutAction: () -> Unit = {
        if (!connected) {
            // onNetworkEvent removes this action on every event and posts it again only on a
            // disconnect, so a reconnect within 60000 ms cancels it.
            ToastUtils.showShortToast(AppResources.getStringById(R.string.ss2))
            liveViewModel.codeData.i5(20)
            StatsReporter.reportEvent(
                ReviewConfig.decodeString("tywlcvssq"), ReviewConfig.decodeString("rixcivvsv")
            )
        }
    }

    // Restarts the push if the channel was left or the local video failed.
    val stateDumpAction: () -> Unit = {
        Logger.info(
            TAG,
            ReviewConfig.decodeString("gligoTywlVyrrefpi0") +
                    localVideoStarted + ReviewConfig.decodeString("\uff0cqPewxIvvsvGshiA") + lastStatusCode
        )
        if (localVideoStarted || lastStatusCode == 5005) resetPublishState()
    }

    /**
     * Called on every initPusher; a null result means no preview, so LiveCommonConfig gets false
     * for its preview flag.
     */
    abstract fun createPreviewView(): ViewGroup?
    abstract fun shouldDetectFace(): Boolean
    /**
     * Called by onNetworkEvent each time the network comes back.
     */
    abstract fun onPublishStart()
    /**
     * Called at the end of releaseRoom, after roomInfo and livePusher have been cleared.
     */
    abstract fun onRoomCleared()
    open fun onRemoteVideoMuted(i: Int, z: Boolean) {}

    override fun bindView(view: View) {}

    override fun onResumed() {
        if (roomInfo == null) return
        livePusher?.let { pusher ->
            synchronized(pusher) {
            }
        }
        // firstResume comes from LiveRoomBase. forceRestart is false on the first resume and true
        // on every later one, and it is passed to refreshPreview and resumeLive.
        val forceRestart = !firstResume
        if (previewContainer != null) refreshPreview(forceRestart, forceRestart)
        Logger.d(
            TAG,
            ReviewConfig.decodeString("srViwyqi qLewPieziGlerripA") + localVideoStarted
        )
        // Acts only when the page stack is at least 2 deep, the finish state is not true and the
        // room is the same. Otherwise, for example at depth 1, it logs and clears isPublishing.
        if (PageStack.depth > 0 &&
            liveViewModel.finishState.current() != true &&
            isSameRoom() &&
            PageStack.depth >= 2
        ) {
            // When stopped, with video disabled and a preview present, it resets the publish state
            // and returns without calling resumeLive.
            if (isPublishing) {
                if (!AgoraVideoConfig.isVideoEnabled() && previewContainer != null) {
                    pendingRestart = true
                    resetPublishState()
                    return
                }
            }
            // A stopped, muted non-interviewee resumes through AppState in the host's lifecycle
            // scope. Every other case resumes here and re-schedules stateDumpAction for 2000 ms,
            // removing any earlier pending posting first.
            if (!GarveFenHelper.isInterviewee() && isMuted() && isPublishing) {
                CoroutineLauncher.launch(
                    ShareUtils.getLifecycleScope(host),
                    null,
                    null,
                    AppState(this, forceRestart, null),
                    3
                )
            } else {
                resumeLive(forceRestart)
                val ct = stateDumpAction
                mainHandler.removeCallbacks(ct)
                mainHandler.postDelayed(ct, 2000L)
            }
        } else {
            Logger.error(
                TAG,
                ReviewConfig.decodeString("srViwyqi vixyvr")
            )
            isPublishing = false
        }
    }

    /**
     * Runs on the main thread and handles only tag 81928. value must be a Boolean, and true turns
     * the mic off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(y: TaggedValue) {
        if (roomInfo == null) return
        if (y.tag == 81928) {
            // While not resumed, the toggle is ignored and micEnabled keeps its old value.
            if (!resumed) {
                Logger.info(TAG, ReviewConfig.decodeString(" mw rsx jvsrx"))
                return
            }
            micEnabled = !((y.value as Boolean))
            Logger.d(
                TAG,
                ReviewConfig.decodeString("mwQmgIrefpiA") + micEnabled
            )
            applyLocalAudioMute()
            // Reports a zero duration under one of two event names chosen by the new micEnabled
            // value.
            StatsReporter.reportDuration(
                0L,
                ReviewConfig.decodeString(if (micEnabled) "stircqmg" else "gpswicqmg"),
                ReviewConfig.decodeString("wyggiww")
            )
        }
    }

    /**
     * A no-op by default. onResumed calls it with (forceRestart, forceRestart) only when a preview
     * exists, and resumeLive calls it with (false, firstR).
     */
    open fun refreshPreview(b: Boolean, firstR: Boolean) {}

    /**
     * Detaches pusherCallback from both RtcManager and the pusher, and the null token removes
     * every pending mainHandler task, including the reconnect and state-check actions. The pusher
     * itself is not released here.
     */
    override fun onRelease() {
        rtcStats?.pause()
        audioVideoStats?.pause()
        val callback = pusherCallback
        RtcManager.removeCallBack(callback)
        livePusher?.removeCallBack(callback)
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun onStopEvent(k: TaggedValue) {
        if (roomInfo == null) return
        // Code 0x100d releases the pusher but leaves roomInfo set, so a later initPusher can build
        // a new one.
        if (k.code == 0x100d) {
            Logger.info(TAG, ReviewConfig.decodeString("IZIRXcPMZIcIRH jmrmwlTywliv"))
            releasePusher()
        }
    }

    override fun onInitData() {
        // The view model is scoped to host. The room id names the RTC stats collector, with a
        // fixed name when roomParams is null, and both collectors are resumed at once.
        liveViewModel = ViewModelProvider(host)[LiveViewModel::class.java]
        val params = roomParams
        val id = if (params != null) params.getRoomId() else ReviewConfig.decodeString("vxgcwxexw")
        val collector = EventReporter.createNamedHandler(id)
        rtcStats = collector
        collector.resume()
        val buffer = EventReporter.createDefaultHandler()
        audioVideoStats = buffer
        buffer.resume()
    }

    fun onNetworkEvent(i: ErrorEvent) {
        if (roomInfo == null) return
        // Only code 0x4001 is handled, and only on devices where the camera is supported; data
        // must be a Boolean.
        if (i.code != 0x4001) return
        if (!CameraHelper.isCameraSupported()) return
        val connected = i.data as Boolean
        Logger.info(
            TAG,
            ReviewConfig.decodeString("IZIRXcRIX[SVOcGLERKIH ") + connected
        )
        // Each event cancels any pending timeout first, so repeated disconnects restart the 60000
        // ms window instead of stacking actions.
        val action = reconnectTimeoutAction
        mainHandler.removeCallbacks(action)
        if (!connected) {
            StatsReporter.reportIndexed(
                ReviewConfig.decodeString("rixcivvsv"), roomModel.hostUid()
            )
            mainHandler.postDelayed(action, 60000L)
        } else {
            // On reconnect it calls the publish-start hook. For an interviewee at a page depth of
            // exactly 2, reportRoomState also leaves, re-inits and logs in again.
            onPublishStart()
            if (GarveFenHelper.isInterviewee() && PageStack.depth == 2) {
                reportRoomState()
            }
        }
        // Stored after scheduling; the local val shadows the field, which is why this. is needed.
        this.connected = connected
    }

    open fun muteRemoteUser(userId: Int) {
        Logger.info(
            TAG,
            ReviewConfig.decodeString("lerhpiYwivNsmrih mwErglsvToA") +
                    (roomParams?.isVideoRoom == true) + ReviewConfig.decodeString("0ymhA") + userId + "}"
        )
        // A userId of 0 is ignored. When needMuteCheck() is true, any user who is neither the host
        // nor the local user is muted in both audio and video, while the host and the local user
        // are unmuted.
        if (userId == 0) return
        if (needMuteCheck()) {
            val hostUid = roomModel.hostUid()
            // The local user is matched by comparing strings. For example, userId 123 with host
            // 456 and local id "789" gives shouldMute true.
            val shouldMute = userId.toString() != roomModel.userIdData.current() && userId != hostUid

            // Both results are null when there is no pusher; they are logged and reported as they
            // are.
            val n5 = livePusher?.muteRemoteAudioStream(userId, shouldMute)
            val n6 = livePusher?.muteRemoteVideoStream(userId, shouldMute)

            Logger.error(
                TAG,
                ReviewConfig.decodeString("qyxiEyhmsA") + n5 +
                        ReviewConfig.decodeString("0qyxiZmhisA") + n6
            )

            StatsReporter.reportIndexed(
                userId,
                ReviewConfig.decodeString("mppikepcpmro"),
                ReviewConfig.decodeString("tywlVssq qyxiEyhmsA") +
                        n5 + ReviewConfig.decodeString("0qyxiZmhisA") +
                        n6 + "," + shouldMute
            )
        }
    }

    fun checkLeaveChannel() {
        // Skipped while isPublishing is true. Otherwise localVideoStarted becomes true only when
        // leaveChannel returns 0, and false when the pusher is null or the result is nonzero.
        if (isPublishing) return
        val n = livePusher?.leaveChannel()
        localVideoStarted = n != null && n == 0
        Logger.d(
            TAG,
            ReviewConfig.decodeString("pieziGlerripA") + n
        )
        if (localVideoStarted) {
            AppEvents.postEvent(LiveRoomNotification(0x2002, true))
        }
    }

    open fun onPrepare() {}

    /**
     * Receives the two values from onChannelMediaRelayStateChanged; a no-op by default.
     */
    open fun onRelayStateChanged(n: Int, n2: Int) {}

    fun onRemoteMuteEvent(k: StatusEvent) {
        if (!resumed) return
        if (ConfigHolder.isRestricted()) return
        val data = k.data
        // Only an Int payload, taken as a user id, is handled. That user's audio and video are
        // then always muted.
        if (data !is Int) return
        val userId = data
        val n3 = livePusher?.muteRemoteAudioStream(userId, true)
        val n4 = livePusher?.muteRemoteVideoStream(userId, true)
        val message = ReviewConfig.decodeString("rs wtieoiv qyxiViqsxiEyhmsWxvieqA") +
                n3 + ReviewConfig.decodeString("0 qyxiZmhisVixA") + n4

        Logger.info(
            ReviewConfig.decodeString("hu1tywliv1") + this::class.java.simpleName,
            message
        )

        StatsReporter.reportIndexed(
            userId,
            ReviewConfig.decodeString("mppikepcpmro"),
            ReviewConfig.decodeString("tevx} tywliv qyxiEpp0") + message
        )
    }

    open fun onPreviewReady() {}

    override fun onRoomInfo(dataBean: LiveRoomInfo) {}

    fun onRoomCommand(d: LiveRoomNotification) {
        if (roomInfo == null) return
        when (d.code) {
            0x2008 -> {
                // The cast allows null; a null cmd, or a cmd with any other action, leaves the
                // channel untouched.
                val cmd = d.data as AnchorPunishCmd?
                if (ReviewConfig.decodeString("pmzicirh") == cmd?.action) {
                    checkLeaveChannel()
                }
            }
            0x200a -> {
                Logger.info(TAG, ReviewConfig.decodeString("IZIRXcERGLSVcPMZIcGEPPcGPMGOIH"))
                stopLive()
            }
        }
    }

    open fun stopLive() {
        val room = roomInfo
        if (room != null) {
            // Must run before isPublishing is set true below, because checkLeaveChannel returns
            // early while isPublishing is true.
            checkLeaveChannel()
            val vm = liveViewModel
            val uid = UserRepository.getUid()
            val liveId = room.liveId
            CoroutineLauncher.launch(
                CommonUtils.getViewModelScope(vm), null, null,
                ReportTask(liveId, uid, null), 3
            )
        }
        // Runs even when roomInfo is null: the preview stops, the pending state check is removed,
        // and 0x2002 is posted in every case.
        isPublishing = true
        livePusher?.stopPreview()
        mainHandler.removeCallbacks(stateDumpAction)
        AppEvents.postEvent(LiveRoomNotification(0x2002, true))
        Logger.error(TAG, ReviewConfig.decodeString("lerhpiPieziVssq hsri"))
    }

    open fun onRemoteUserChanged(i: Int) {
        // Posts LiveGiftNotification 0x200b with the user id so listeners elsewhere can react.
        AppEvents.postEvent(LiveGiftNotification(0x200b, i))
        Logger.info(
            TAG,
            ReviewConfig.decodeString("lerhpiYwivSjjpmri mwErglsvToA") + (roomParams?.isVideoRoom == true) + ReviewConfig.decodeString("0ymhA") + i
        )
    }

    fun resumeLive(firstR: Boolean) {
        Logger.d(
            TAG,
            ReviewConfig.decodeString("lerhpiViIrxivVssq\uff0cmwPieziVssqA") + isPublishing
        )
        refreshPreview(false, firstR)
        // reportRoomState runs while isPublishing may still be true, so in that case its
        // checkLeaveChannel skips leaving and only the re-init and login happen.
        if (isPublishing || localVideoStarted) {
            Logger.info(TAG, ReviewConfig.decodeString("lerhpivViwyqiPmzi"))
            livePusher?.setupLocalVideoRender(previewContainer)
            reportRoomState()
        }
        isPublishing = false
        // isPublishing is cleared before this check, so resetPublishState finds it already false
        // and, with video disabled, rejoins through reportRoomState.
        if (lastStatusCode == 5005) resetPublishState()
    }

    fun applyLocalAudioMute() {
        Logger.d(TAG, ReviewConfig.decodeString("qMwQmgIrefpiA") + micEnabled)
        // Posts TaggedValue 81934 with the current mic state before muting. It is called after
        // every init and join so that a new pusher follows the toggle.
        AppEvents.post(TaggedValue(81934, micEnabled))
        livePusher?.muteLocalAudioStream(!micEnabled)
    }

    fun joinRoom(info: LiveRoomInfo2) {
        // A null token becomes empty. If initPusher failed or roomInfo is null, the next lines
        // return, so nothing is joined.
        val token = info.token ?: ""
        initPusher()
        val room = roomInfo ?: return
        val uid = UserRepository.getUidInt()
        val config = LiveCommonConfig(
            uid,
            roomInfo?.roomId ?: "",
            sdkCachePath,
            token,
            false,
            false,
            false,
            faceDetectEnabled,
            room.isMultiRoom || room.isChatRoom
        )
        livePusher?.updateConfig(config)
        val isPrivate = isPrivateRoom()
        // The encoder level is 2 for private rooms and 3 when roomParams marks a video room.
        // Otherwise video-mode rooms use AppConfig.batchSize.value and the rest use
        // AppConfig.getItemLimit().
        val videoLevel = if (isPrivate) 2 else if ((roomParams?.isVideoRoom == true)) 3 else {
            val r = roomInfo
            if (r != null && r.isVideoMode) {
                AppConfig.batchSize.value
            } else {
                AppConfig.getItemLimit()
            }
        }
        val levelResult = livePusher?.setVideoEncoderLevel(videoLevel)
        Logger.info(
            TAG,
            ReviewConfig.decodeString("wixZmhisIrgshivPizipA") + videoLevel +
                    ReviewConfig.decodeString("0viwypxA") + levelResult +
                    ReviewConfig.decodeString("0mwKeqiVssqA") + isPrivate
        )
        Logger.d(
            TAG,
            ReviewConfig.decodeString("mwKeqiVssqA") + isPrivateRoom()
        )

        val current = roomInfo
        if (current != null) {
            // Leaves any current channel before joining; the leave result is only logged.
            val leaveResult = livePusher?.leaveChannel()
            var joinResult = livePusher?.joinChannel(token)
            // Room types 0 and 1, and type 2 in video mode, switch the camera once.
            val switchToCamera =
                current.roomType == 0 ||
                        current.roomType == 1 ||
                        (current.roomType == 2 &&
                                current.modeType == RoomModeType.MODE_VIDEO.value)
            // The flag is set before switchCamera and stays true on RtcManager, so later joins
            // skip the switch.
            if (!RtcManager.cameraSwitched && switchToCamera) {
                RtcManager.cameraSwitched = true
                livePusher?.switchCamera()
            }
            Logger.d(
                TAG,
                ReviewConfig.decodeString("nsmrGlerrip xsoirA") + "***"
            )
            // status reflects only the first join attempt. The report below sends this status even
            // when the retry succeeds, and detail carries the retry's result.
            val status = ReviewConfig.decodeString(if (joinResult == null || joinResult != 0) "jempih" else "wyggiww")
            Logger.info(
                TAG,
                ReviewConfig.decodeString("nsmrGlerripA") + joinResult +
                        ReviewConfig.decodeString("0wxexywA") + status +
                        ReviewConfig.decodeString("0pieziGlerripA") + leaveResult
            )
            // A null or nonzero result sets lastStatusCode to -7 and re-runs initPusher, which
            // reuses the existing pusher and initializes it again, then joins exactly once more.
            if (joinResult == null || joinResult != 0) {
                lastStatusCode = -7
                initPusher()
                joinResult = livePusher?.joinChannel(token)
                Logger.info(
                    TAG,
                    ReviewConfig.decodeString("nsmrGlerrip ekemrA") + joinResult
                )
            }
            if (firstJoinReport) {
                val step = ReviewConfig.decodeString("nsmrcglerrip")
                val detail = ReviewConfig.decodeString("nsmrGlerripA") + joinResult
                StatsReporter.reportEvent(
                    ReviewConfig.decodeString("tywlcvssq"),
                    ReviewConfig.decodeString("wxevxcpmzi"),
                    step,
                    status,
                    detail
                )
                firstJoinReport = false
            }
        }
        applyLocalAudioMute()
    }

    open fun initPusher() {
        if (roomInfo == null) return
        // The pusher is created only when none exists; if a MusicPanel module is registered, it
        // gets the same pusher. The steps after this block run on every call.
        if (livePusher == null) {
            livePusher = RtcLivePusher().also {
                it.addCallBack(pusherCallback)
            }
            val panel = ModuleRegistry.findModule(MusicPanel::class.java)
            if (panel != null) {
                panel.livePusher = livePusher
            }
            Logger.d(TAG, ReviewConfig.decodeString("mrmxEksveF}Gsrjmk"))
        }
        // Throws IllegalStateException when no StateStore implementation can be resolved.
        val stateStore = RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
            ?: throw IllegalStateException(
                ReviewConfig.decodeString("Riih mqtp ") + StateStore::class.java +
                        ReviewConfig.decodeString(" mrxivjegi")
            )
        val sdkDir = stateStore.getSdkDir()
        sdkCachePath = StringDecoder.decode(sdkDir, AppInfo.getPackageName(context))
        val uid = UserRepository.getUidInt()
        previewContainer = createPreviewView()
        val deviceLevel = RtcManager.scoreLevel
        val dimensionLevel = AppConfig.getItemLimit()
        Logger.info(
            TAG,
            ReviewConfig.decodeString("mrmxEksveGsrjmk5 hizmgiPizipA") + deviceLevel +
                    ReviewConfig.decodeString("0pmziHmqirwmsrwA") + dimensionLevel
        )
        val videoConfig = VideoConfig(previewContainer)
        // The dimension level from AppConfig.getItemLimit() is replaced by
        // AppConfig.batchSize.value for video-mode rooms.
        videoConfig.setVideoDimensionsLevel(dimensionLevel)
        val room = roomInfo
        if (room != null && room.isVideoMode) {
            val partyLevel = AppConfig.batchSize.value
            Logger.info(
                TAG,
                ReviewConfig.decodeString("mrmxEksveGsrjmk5 tevx} pmziHmqirwmsrwA") + partyLevel
            )
            videoConfig.updateLevel(partyLevel)
        }
        faceDetectEnabled = shouldDetectFace()
        val hasPreview = previewContainer != null
        val uidText = uid.toString()
        val cachePath = sdkCachePath
        val channelToken = ReviewConfig.decodeString("")
        val multiRoom = roomInfo?.isMultiRoom == true
        val videoDisabled = !AgoraVideoConfig.isVideoEnabled()
        val faceDetect = faceDetectEnabled
        val other = roomInfo
        val multiOrChat = if (other != null) other.isMultiRoom || other.isChatRoom else false
        // This config carries the uid text, the preview flag, the multi-room flag and the
        // video-disabled flag. joinRoom later sends a second LiveCommonConfig with the room id and
        // token through updateConfig.
        val conf2 = LiveCommonConfig(
            uid,
            uidText,
            cachePath,
            channelToken,
            hasPreview,
            multiRoom,
            videoDisabled,
            faceDetect,
            multiOrChat
        )
        val pushConfig = LivePushConfig(conf2, videoConfig)
        conf2.logFilePath = (
            File(Logger.logDir, ReviewConfig.decodeString("eksvewho2psk")).absolutePath
        )

        val initRet = livePusher?.init(context, pushConfig)
        // A null or nonzero init result calls releaseRoom and skips the remaining setup; joinRoom
        // then stops at its roomInfo check.
        if (initRet == null || initRet != 0) {
            releaseRoom()
            return
        }

        val chatRoom = roomInfo
        // Only chat rooms set the headset media volume and an audio profile from
        // AppConfig.logLevel and AppConfig.itemLimit.
        if (chatRoom != null && chatRoom.isChatRoom) {
            livePusher?.setMediaVolumeInHeadSet(ReviewConfig.decodeString("4"))
            livePusher?.setAudioProfile(
                AppConfig.logLevel.value,
                AppConfig.itemLimit.value
            )
        }

        Logger.info(
            TAG,
            ReviewConfig.decodeString("mrmxEksveGsrjmk6 hizmgiPizipA") + RtcManager.scoreLevel +
                    ReviewConfig.decodeString("0pmziHmqirwmsrwA") + dimensionLevel
        )

        livePusher?.also {
            val logger = PusherLogger()
            PushLog.setDebug(false)
            it.setLogger(logger)
        }

        // Re-applies the mic state to the new or re-initialized pusher.
        applyLocalAudioMute()
    }

    fun releaseRoom() {
        Logger.error(TAG, ReviewConfig.decodeString("rsxmj}ViwxevxPmzi"))
        // Posts 0x2006 and then clears roomInfo and livePusher, so handlers gated on roomInfo stop
        // acting.
        AppEvents.postEvent(LiveRoomNotification(0x2006, null))
        roomInfo = null
        livePusher = null
        onRoomCleared()
    }

    fun releasePusher() {
        // Leaves the channel unless isPublishing is true, detaches the callback, releases the
        // pusher and drops the preview container; roomInfo stays set.
        checkLeaveChannel()
        livePusher?.removeCallBack(pusherCallback)
        livePusher?.release()
        livePusher = null
        previewContainer?.removeAllViews()
        previewContainer = null
    }

    fun reportRoomState() {
        Logger.info(TAG, ReviewConfig.decodeString("viwxevxPmzi 5"))
        // With no room it stops after the first log. Otherwise it leaves, re-inits and launches
        // LoginTask with roomParams' live id, which may be null, and the current uid.
        if (roomInfo == null) return
        Logger.info(TAG, ReviewConfig.decodeString("viwxevxPmzi 6"))
        checkLeaveChannel()
        initPusher()
        val uid = UserRepository.getUid()
        val vm = liveViewModel
        val liveId = roomParams?.getLiveId()
        CoroutineLauncher.launch(
            CommonUtils.getViewModelScope(vm),
            null,
            null,
            LoginTask(liveId, uid, vm, null),
            3
        )
    }

    fun resetPublishState() {
        // Cleared first, so the checkLeaveChannel inside reportRoomState actually leaves. When
        // video is enabled, nothing else changes.
        isPublishing = false
        if (AgoraVideoConfig.isVideoEnabled()) return
        reportRoomState()
        localVideoStarted = false
        Logger.error(TAG, ReviewConfig.decodeString("lerhpiIvvsvViwyqi"))
    }

    companion object {
        @JvmField
        val TAG: String = ReviewConfig.decodeString("hu1") + LivePushBaseFragment::class.java.simpleName
    }
}
