/*
 * Manages one shared RtcEngine for live rooms. It creates the engine, either synchronously off the
 * main thread or through a single-thread executor with a main-thread timeout, then configures a
 * room from the LiveChannelInfo stored by rtcConfig, joins the channel and tracks join state.
 * Callers go rtcConfig first, then rtcEnterRoom, which leaves any channel, runs setupAndJoin and,
 * when that returns true, joinRoomNow; rtcSwitchRoom and rtcLeaveRoom work on the same flags, and
 * rtcReset clears them. Engine-creation state is shared across threads under engineLock, wrapper
 * results return through engineCallback onto the main looper, and most interface methods forward
 * to engineWrapper.
 */
package app.config8

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.account.ExceptionFormatter
import app.account.ExtractorLogHelper
import app.activity.AppInfo
import logging.Logger
import app.strings.StringDecoder
import app.activity.ToastUtils
import app.audit.FollowCallController
import app.call.model.IntTaggedValue as LiveUserData
import app.codec.StringCodec as TextCodec
import config2.ConfigBase
import app.core2.ConfigHolder
import app.core3.AppApplication
import app.devtools.DevOptions
import app.dispatch2.Animation2
import config.DebugConfig
import app.service2.ApiLocator
import app.tracking3.RequestParams as TrackEventImpl
import app.fragment.PrefsStore
import video.AgoraVideoConfig
import app.live.push.AgoraLiveStreaming
import logging.LogFormat
import app.logging.TrackParams
import app.logutil.LogAppender
import app.di.EventReporter
import app.review.ReviewMode
import app.state2.StateStore
import app.tracking.TrackingHooks
import app.ui.AutoHideRunnable
import analytics.AnalyticsTracker
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILiveStreaming
import com.syradex.lite.vibe.app.pusher.cmm_interface.IRtc
import eventbus.EventBus
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.VideoCanvas
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import unnamed.LogHelper
import unnamed.StringHelper

/**
 * A process-wide singleton, so every field below is global state shared by all callers of IRtc and
 * ILiveStreaming.
 */
@Suppress("FieldCanBeLocal")
object RtcManager : IRtc, ILiveStreaming {

    /**
     * Passed as the engine's event handler in createEngine; its listeners set holds the
     * RtcCallbacks added by rtcAddCallback and removed by rtcRemoveCallback.
     */
    val engineEventHandler = RtcEventDispatcher()

    /**
     * Written by rtcConfig and read by setupAndJoin, joinRoomNow and reportJoinError; when it is
     * null, setupAndJoin returns false and joinRoomNow returns -1.
     */
    @JvmField
    var roomInfo: LiveChannelInfo? = null
    /**
     * True only after setupAndJoin saw engineWrapper.init return 0; rtcEnterRoom and rtcReset set
     * it back to false, and rtcSwitchRoom uses it to pick the fast path.
     */
    var roomReady = false
    /**
     * Set from elapsedRealtime when a join starts; reportJoinError reads it once and zeroes it, so
     * a second report for the same join gets a duration of 0.
     */
    var joinStartTime: Long = 0L

    var localAudioMuted = false
    val beautyOptions = BeautyOptions()
    @JvmField
    var currentRoomId: String? = TextCodec.decode("")
    /**
     * Guards against starting a second enter while one is in progress; rtcEnterRoom sets it, and
     * rtcReset, a failed engine start and rtcSwitchRoom clear it.
     */
    val joiningRoom = AtomicBoolean(false)

    @JvmField
    var leavePending = false
    @JvmField
    var joined = false

    /** Set by the first preview that switches the camera, so the camera is switched once for all controllers. */
    @JvmField
    var cameraSwitched = false

    /** The highest speaker volume a push room's volume indications reported. */
    @JvmField
    var maxVolume = 0
    @JvmField
    var engine: RtcEngine? = null
    var openMode = true
    /**
     * engineCreating, initPending and initResult are read and written under engineLock;
     * engineCreating marks a creation in progress, and initPending marks a queued async request
     * that has not started creating yet.
     */
    var engineCreating = false
    var initPending = false
    var initResult = -1

    /**
     * Single worker thread for async engine creation, so at most one creation task from
     * initEngineAsync runs at a time.
     */
    val callbackExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(DaemonThreadFactory())

    val engineLock = Object()
    /**
     * onReady callbacks collected under engineLock while a creation is pending, so several callers
     * can wait on the same creation.
     */
    val pendingCallbacks = arrayListOf<(Boolean) -> Unit>()

    /**
     * Registered with engineWrapper on every setup and init path; both methods hand the result to
     * the main looper before acting on it.
     */
    val engineCallback: ILiveCallback = object : ILiveCallback {
        override fun onFailed(statusCode: Int, extra: String) {
            // Throws if no FollowCallController is registered with RalraTia. When the controller
            // reports busy, the failure is dropped.
            val mq = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                ?: throw IllegalStateException(
                    ExceptionFormatter.buildMessage(
                        "Riih mqtp ",
                        StringBuilder(),
                        FollowCallController::class.java,
                        " mrxivjegi"
                    ).toString()
                )
            if ((mq as FollowCallController).isBusy()) return
            // The task runs on the main thread whatever thread reported the failure.
            mainHandler.post(RtcCodeTask(statusCode))
        }

        override fun onSuccess(status: Int, type: Int, extra: String) {
            // Success carries status, type and extra unchanged into ChannelStateTask on the main
            // thread.
            mainHandler.post(ChannelStateTask(status, type, extra))
        }
    }

    /**
     * Streaming wrapper that owns the channel logic; most overrides below delegate to it.
     */
    val engineWrapper = AgoraLiveStreaming()

    val resetting = AtomicBoolean(false)
    /**
     * Incremented under engineLock for each queued async init; the value is given to both the
     * worker task and its timeout task.
     */
    var requestSeq = 0
    var scoreLevel = 0

    var joinResult = Constants.ERR_OK
    /**
     * Reset to 0 by release(true).
     */
    val failureCount = AtomicInteger(0)

    var deviceScore = 0
    /**
     * Set at startup, so resetIfTimedOut does nothing during the first 120 seconds of the process.
     */
    var lastResetTime = 0L
    var retryCount = 0

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Restores the persisted device score and level, which reportDeviceScore writes, and starts
     * the reset timer.
     */
    init {
        deviceScore = PrefsStore.getInt(TextCodec.decode("oi}chizmgicwgsvi"), 0)
        scoreLevel = PrefsStore.getInt(TextCodec.decode("oi}chizmgicpizip"), 0)
        lastResetTime = System.currentTimeMillis()
    }

    /**
     * Runs once the async engine start started by setupAndJoin finishes; container is the view
     * setupAndJoin was given.
     */
    private class EngineReadyCallback(private val container: FrameLayout?) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            // On failure it clears joiningRoom so a later rtcEnterRoom is not blocked, then
            // reports code 5003 through engineCallback.onFailed with the 16-character message
            // built below.
            if (!success) {
                joiningRoom.set(false)
                // 可见 ASCII 字符逐个回移 37 位
                val chars = CharArray(16)
                for (i in 0 until 16) {
                    var charCode = "vxg mrmx xmqisyx"[i].code
                    if (charCode <= 127 && charCode >= 33) {
                        charCode -= 37
                        var shifted = charCode % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        charCode = shifted + 33
                    }
                    chars[i] = charCode.toChar()
                }
                engineCallback.onFailed(5003, String(chars))
            } else {
                // On success it posts Animation2 with the container and the value 11 to the main
                // thread.
                mainHandler.post(Animation2(container, 11))
            }
        }
    }

    /**
     * Builds the engine app id by passing the StateStore key and the package name to
     * StringDecoder.decode; it throws if no StateStore is registered, and createEngine catches
     * that inside its try.
     */
    fun getAppId(application: Application?): String {
        // Throws if no StateStore is registered with RalraTia.
        val stateStore = RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
            ?: throw IllegalStateException(
                ExceptionFormatter.buildMessage(
                    "Riih mqtp ",
                    StringBuilder(),
                    StateStore::class.java,
                    " mrxivjegi"
                ).toString()
            )

        val key: String = (stateStore as StateStore).stateKey()
        val packageName: String = AppInfo.getPackageName(application)
        return StringDecoder.decode(key, packageName)
    }

    fun setupAndJoin(container: FrameLayout?): Boolean {
        // Returns early once a room is set up, so repeated calls do not initialise twice until
        // rtcReset or rtcEnterRoom clears roomReady.
        if (roomReady) {
            return true
        }
        val info = roomInfo
        if (info != null) {
            // A room without a token is rejected before any engine work: the user gets a toast and
            // the call returns false.
            if (TextUtils.isEmpty(info.token)) {
                val message = TextCodec.decode("vxg xsoir mw mppikep")
                ToastUtils.show(message)
                Logger.error(TextCodec.decode("hu1VxgLiptiv"), message)
                return false
            }
            // With no engine yet, the call starts async creation with a 4000 ms timeout and
            // returns false; joining then does not happen in this call.
            if (engine == null) {
                initEngineAsync(null, 4000L, EngineReadyCallback(container))
                return false
            }
            // The callback is registered before init so results from the wrapper's init reach
            // engineCallback.
            addCallBack(engineCallback)
            val init = engineWrapper.init(info)
            val localMuted = localAudioMuted
            if (init == 0) {
                val wrappedEngine = engineWrapper.rtcEngine
                if (wrappedEngine != null) {
                    wrappedEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                    // Every room starts in the audience role, using the wrapper's current role
                    // options.
                    setClientRole(Constants.CLIENT_ROLE_AUDIENCE, engineWrapper.clientRoleOptions)
                    // Show, game and party-video rooms count as anchor rooms; only those get video
                    // enabled further down.
                    val anchor = info.isShowRoom || info.isGameRoom || info.isPartyVideoRoom
                    val hasMic = info.isSupportTakeMicRoom
                    Logger.info(
                        TextCodec.decode("hu1VxgLiptiv"),
                        StringHelper.joinBools("mwZmhisIrefpiA", StringBuilder(), anchor, "0mwWyttsvxXeoiQmgA", hasMic)
                    )
                    LogFormat.logBool("wlsyphQyxiA", StringBuilder(), localMuted, TextCodec.decode("hu1VxgLiptiv"))
                    // The first argument is true when no container was given.
                    configByLinkMode(container == null, localMuted, hasMic)

                    wrappedEngine.setParameters(TextCodec.decode("!&gli2eyhms2ywiQihmeZspyqiMrLiehWix&> 4#"))
                    // Default audio profile and scenario come from AppConfig; game rooms override
                    // them below.
                    setAudioProfile(AppConfig.getPriority(), AppConfig.getThreadCount())
                    Logger.info(
                        TextCodec.decode("hu1VxgLiptiv"),
                        TextCodec.decode("eyhmsTvsjmpiA") + AppConfig.getPriority() + "," + AppConfig.getThreadCount()
                    )
                    setDefaultAudioRouteToSpeakerphone(true)
                    // The same localAudioMuted flag mutes both the local stream and all remote
                    // audio.
                    muteLocalAudioStream(localMuted)
                    muteAllRemoteAudioStreams(localMuted)
                    setVideoEnable(anchor)
                    // Local capture stays off after setup; enabling video only allows rendering.
                    wrappedEngine.enableLocalAudio(false)
                    wrappedEngine.enableLocalVideo(false)
                    Logger.info(
                        TextCodec.decode("hu1VxgLiptiv"),
                        TextCodec.decode("mrmx qVxgIrkmri wyggiww0zmhisGsrxemrivA") + container
                    )
                }
            }
            // Game-room settings run even when init failed, since they sit outside the init == 0
            // block.
            if (info.isGameRoom) {
                setMediaVolumeInHeadSet(TextCodec.decode("4"))
                val windowType = AppConfig.logLevel.value.toInt()
                val scanIntervalMs = AppConfig.itemLimit.value.toInt()
                setAudioProfile(windowType, scanIntervalMs)
                Logger.info(
                    TextCodec.decode("hu1VxgLiptiv"),
                    TextCodec.decode("keqi eyhmsTvsjmpiA") + windowType + "," + scanIntervalMs
                )
            }
            Logger.info(
                TextCodec.decode("hu1VxgLiptiv"),
                TextCodec.decode("ywiv VxgLiptiv mrmx A") + init +
                    TextCodec.decode("0mx2mwKeqiVssq,-A") + info.isGameRoom
            )
            // The result is true only for init == 0, so any non-zero wrapper code keeps the room
            // unready and rtcEnterRoom skips joinRoomNow.
            roomReady = init == 0
            return roomReady
        }
        // With no room info, any earlier ready state is cleared.
        roomReady = false
        return false
    }

    /**
     * 加入房间
     */
    fun joinRoomNow(): Int {
        // Returns -1 with no room info, -17 when already joined to this room id, and otherwise the
        // joinChannel code.
        val info = roomInfo
        if (info != null) {
            engineWrapper.channelInfo = info

            // Joining the same room twice posts event 20484 and returns -17 without calling
            // joinChannel.
            if (currentRoomId == info.roomId) {
                Logger.error(
                    TextCodec.decode("hu1VxgLiptiv"),
                    TextCodec.decode("ywiv lew nsmrih Glerrip")
                )
                EventBus.postEvent(LiveUserData(20484, null))
                return -17
            }

            // 开始计时
            joinStartTime = android.os.SystemClock.elapsedRealtime()

            val cc = ConfigBase.keys
            val roomId = info.roomId.orEmpty()
            // The join tracking event is sent only while the config keys are uninitialised or
            // enabled.
            if (!cc.initialized || cc.isEnabled()) {
                TextCodec.decode("Xiglrmgep")
                val builder = StringBuilder().append(TextCodec.decode("egxmsr>"))
                val action = ConfigBase.joinAction
                builder.append(action).append(TextCodec.decode("0vssqcmh>")).append(roomId)
                TrackingHooks.listener?.onTrack()
                // The service for the action is cast to TrackEventImpl; a different type there
                // throws ClassCastException.
                val event = ApiLocator.getService(action) as TrackEventImpl
                event.put(TextCodec.decode("vssqcmh"), roomId)
                event.requestId = 0
                event.send()
            }
            val result = engineWrapper.joinChannel(true)
            LogHelper.logInt("ywiv nsmrGlerrip5A", StringBuilder(), result, TextCodec.decode("hu1VxgLiptiv"))
            when (result) {
                // Only success records the room id and clears leavePending, which lets the
                // same-room check above catch a repeat join.
                Constants.ERR_OK -> {
                    currentRoomId = roomInfo?.roomId
                    joined = true
                    leavePending = false
                }

                -17 -> {
                    EventBus.postEvent(LiveUserData(20484, null))
                    resetIfTimedOut()
                }

                -7 -> resetIfTimedOut()
                else -> {
                    // 错误单独打点上报
                    reportJoinError(result, info.roomId ?: TextCodec.decode(""))
                }
            }
            return result
        }
        return -1
    }

    /**
     * True on API level 35 and above.
     */
    fun isAndroid15OrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

    @JvmStatic
    fun reportJoinError(code: Int, msg: String) {
        // 计算 join 耗时 (毫秒)，超过 1 小时记为 0
        val startTime = joinStartTime
        // Example: start 10000 and now 12500 give 2500 ms; a start of 0 means no join was timed
        // and gives 0.
        val elapsed: Long = if (startTime > 0L) {
            (android.os.SystemClock.elapsedRealtime() - startTime).also { joinStartTime = 0L }
        } else 0L
        val duration = if (elapsed <= 3_600_000L) elapsed else 0L
        // roomid 为空时用当前房间信息的 roomId 兜底
        val rid = if (msg.isEmpty()) (roomInfo?.roomId ?: "") else msg
        val cc = ConfigBase.keys
        val errorMsg = ""
        if (!cc.initialized || cc.isEnabled()) {
            TextCodec.decode("Xiglrmgep")
            val builder = StringBuilder()
            builder.append(TextCodec.decode("egxmsr>"))
            val action = ConfigBase.joinFailedAction
            LogFormat.appendPair(builder, action, "0vssqcmh>", rid, "0hyvexmsr>")
            builder.append(duration).append(TextCodec.decode("0gshi>")).append(code)
                .append(TextCodec.decode("0qwk>")).append(errorMsg)
            TrackingHooks.listener?.onTrack()
            // The failure event carries the room id, the duration, the code and the message as
            // string parameters.
            val event = ApiLocator.getService(action) as TrackEventImpl
            event.put(TextCodec.decode("vssqcmh"), rid)
            event.put(TextCodec.decode("hyvexmsr"), duration.toString())
            event.put(TextCodec.decode("gshi"), code.toString())
            event.put(TextCodec.decode("qwk"), errorMsg)
            event.requestId = 0
            event.send()
        }
    }

    /**
     * 设置设备端视频评分
     */
    fun reportDeviceScore() {
        // A cached positive frame rate is used as the score; otherwise the engine is queried and
        // the result cached, and with no engine the score becomes 0.
        var score = AgoraVideoConfig.frameRate
        if (score <= 0) {
            score = engine?.queryDeviceScore() ?: 0
            AgoraVideoConfig.frameRate = score
        }
        deviceScore = score

        score = AgoraVideoConfig.frameRate
        if (score <= 0) {
            score = engine?.queryDeviceScore() ?: 0
            AgoraVideoConfig.frameRate = score
        }

        // Example: 90 gives level 2, 80 gives 1 and 60 gives 0.
        val level = when {
            score >= 85 -> 2
            score >= 75 -> 1
            else -> 0
        }
        scoreLevel = level
        // scoreLevel is written under both keys that the init block reads back into deviceScore
        // and scoreLevel.
        PrefsStore.put(scoreLevel, TextCodec.decode("oi}chizmgicpizip"))
        PrefsStore.put(scoreLevel, TextCodec.decode("oi}chizmgicwgsvi"))

        // Sends the score and the level as one analytics event.
        val mb = AnalyticsTracker(TextCodec.decode("eksvechizmgi"))
        val scoreKey = TextCodec.decode("wgsvi")
        mb.putParam(TrackParams.putIntParam(deviceScore, mb, scoreKey, "pizip"), scoreLevel.toString())
        EventReporter.report(mb, false, 3)
        val tag = TextCodec.decode("hu1VxgLiptiv")
        val builder = StringBuilder()
        builder.append(TextCodec.decode("uyiv}HizmgiWgsviA"))
        LogHelper.append(builder, deviceScore, "\uff0chizmgiPizipA")
        LogAppender.appendIntAndLog(builder, scoreLevel, tag)
    }

    /**
     * Non-blocking engine start: onReady runs once an engine exists, right away if there already
     * is one.
     */
    fun initEngineAsync(callback: RtcCallback?, timeoutMs: Long, onReady: ((Boolean) -> Unit)?) {
        if (callback != null) {
            rtcAddCallback(callback)
        }
        addCallBack(engineCallback)
        // With an engine already present, onReady is posted through AutoHideRunnable with the
        // value 5, and nothing is queued.
        if (engine != null) {
            if (onReady != null) {
                mainHandler.post(AutoHideRunnable(onReady, 5))
            }
            return
        }
        val seq = Ref.IntRef()
        // The callback is always queued, but only the first caller while nothing is pending or
        // creating goes on to schedule work.
        synchronized(engineLock) {
            if (onReady != null) {
                pendingCallbacks.add(onReady)
            }
            // 已在创建或已排队时只登记回调
            if (engineCreating || initPending) {
                return
            }
            initPending = true
            initResult = -1
            // A fresh sequence number is taken for this request and passed to both the worker and
            // the timeout task.
            seq.element = ++requestSeq
        }
        callbackExecutor.execute(androidx.appcompat.app.jY(seq, 6))
        // The timeout task runs on the main looper after timeoutMs whether or not creation has
        // finished by then.
        mainHandler.postDelayed(InitTimeoutTask(timeoutMs, seq), timeoutMs)
    }

    /**
     * Returns the shared engine and creates it if needed; the only blocking path is a non-main
     * thread waiting for another creation.
     */
    fun createEngine(callback: RtcCallback?): RtcEngine? {
        Logger.info(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("vxgMrmxMrxivrep"))
        // Clears initPending under the lock, so queued async requests see that creation has been
        // picked up.
        synchronized(engineLock) {
            initPending = false
        }
        // Fast path: an existing engine only gets callbacks registered.
        val existing = engine
        if (existing != null) {
            if (callback != null) {
                rtcAddCallback(callback)
            }
            addCallBack(engineCallback)
            return existing
        }
        var current: RtcEngine? = null
        var shouldCreate = false
        synchronized(engineLock) {
            current = engine
            if (current == null) {
                if (engineCreating) {
                    // The main thread never waits on another thread's creation; it gets the
                    // current engine, which is null until that creation finishes.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        return engine
                    }
                    // 其他线程正在创建引擎，最多等待 4 秒
                    val start = SystemClock.elapsedRealtime()
                    // Other threads poll in 50 ms waits for up to 4000 ms and then return whatever
                    // engine exists, possibly null.
                    while (engineCreating && engine == null && SystemClock.elapsedRealtime() - start < 4000L) {
                        engineLock.wait(50L)
                    }
                    return engine
                }
                // This thread claims creation; later callers see engineCreating and wait or
                // return.
                engineCreating = true
                initPending = false
                shouldCreate = true
            } else {
                shouldCreate = false
            }
        }
        if (shouldCreate) {
            try {
                val application: Application? = AppApplication.instance
                val config = RtcEngineConfig()
                config.mContext = application
                config.mAppId = getAppId(application)
                config.mEventHandler = engineEventHandler
                val logConfig = RtcEngineConfig.LogConfig()
                // In a debug build with dev options on and review mode off, engine logging uses
                // level 0 and a file size of 0.
                val quietLog = DebugConfig.isDebug() && !ReviewMode.isActive() && DevOptions.enabled
                if (quietLog) {
                    logConfig.level = 0
                    logConfig.fileSizeInKB = 0
                } else {
                    // The stored flag defaults to 1, which selects INFO; a value of 0 or less
                    // selects ERROR.
                    if (PrefsStore.getInt(TextCodec.decode("oi}chizmgicpizipcwtpewl"), 1) > 0) {
                        logConfig.level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO)
                    } else {
                        logConfig.level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_ERROR)
                    }
                    val sizeMb = AppConfig.logFileSizeMb.value.toInt()
                    // Megabytes are capped at 20 and converted to KB: 30 gives 20480 and 5 gives
                    // 5120.
                    logConfig.fileSizeInKB = (if (sizeMb > 20) 20 else sizeMb) * 1024
                }
                config.mLogConfig = logConfig
                val created = RtcEngine.create(config)
                // Publishes the new engine under the lock without replacing one set elsewhere, and
                // notifyAll wakes threads waiting in the loop above.
                synchronized(engineLock) {
                    if (engine == null) {
                        engine = created
                    }
                    engineCreating = false
                    initPending = false
                    engineLock.notifyAll()
                }
                Logger.info(
                    TextCodec.decode("hu1VxgLiptiv"),
                    TextCodec.decode("vxgMrmxA") + engine +
                        TextCodec.decode("0eksvePskWm~iA") + logConfig.fileSizeInKB / 1024
                )
                // Scores the device once per successful creation, when the engine can answer
                // queryDeviceScore.
                reportDeviceScore()
            } catch (e: Exception) {
                logging.LogHelper.logError("mrmxVxgIrkmri ivvsvA", StringBuilder(), e, TextCodec.decode("hu1VxgLiptiv"))
                synchronized(engineLock) {
                    engine = null
                    engineCreating = false
                    initPending = false
                    engineLock.notifyAll()
                }
                val tracker = AnalyticsTracker(TextCodec.decode("eksvecmrmx"))
                tracker.putParam(TextCodec.decode("ivvsvcqwk"), e.toString())
                EventReporter.report(tracker, false, 3)
            }
            // Callbacks are registered even when creation failed; the return value is then null.
            if (callback != null) {
                rtcAddCallback(callback)
            }
            addCallBack(engineCallback)
            return engine
        }
        // Reached only when another path set the engine between the first check and the lock.
        return current
    }

    /** Stops the engine's screen capture (a multi room's preview closes it when it goes away). */
    fun rtcCloseScreenCapture(): Int = engine?.stopScreenCapture() ?: -Constants.ERR_NOT_INITIALIZED

    /**
     * Resets at most once per 120000 ms: if the last reset was 100 s ago this does nothing, and
     * after 130 s it resets, posts event 20483 and restarts the timer.
     */
    fun resetIfTimedOut() {
        if (System.currentTimeMillis() - lastResetTime <= 120000L) return
        rtcReset()
        EventBus.postEvent(LiveUserData(20483, null))
        Logger.error(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("irxivVXGEkemr"))
        lastResetTime = System.currentTimeMillis()
    }

    /**
     * A null callback is logged and ignored.
     */
    override fun addCallBack(callback: ILiveCallback?) {
        Logger.debug(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("ehhGeppFego ") + callback)
        callback?.let { engineWrapper.addCallBack(it) }
    }

    override fun adjustAudioMixingPublishVolume(volume: Int): Int =
        engineWrapper.adjustAudioMixingPublishVolume(volume)

    override fun adjustAudioMixingVolume(volume: Int): Int =
        engineWrapper.adjustAudioMixingVolume(volume)

    override fun configByLinkMode(
        roleFlag: Boolean,
        shouldMuteRegular: Boolean,
        shouldMuteBroadcaster: Boolean,
    ): Int = engineWrapper.configByLinkMode(roleFlag, shouldMuteRegular, shouldMuteBroadcaster)

    override fun createRendererView(): View = engineWrapper.createRendererView()

    override fun enableLocalAudio(canvas: Boolean): Int = engineWrapper.enableLocalAudio(canvas)

    override fun enableLocalVideo(canvas: Boolean): Int = engineWrapper.enableLocalVideo(canvas)

    override fun enableVideo(canvas: Boolean): Int = engineWrapper.enableVideo(canvas)

    override fun getAudioMixingCurrentPosition(): Int = engineWrapper.getAudioMixingCurrentPosition()

    override fun getCallId(): String = engineWrapper.getCallId()

    override val rtcEngine: RtcEngine?
        get() = engine

    override fun init(info: LiveChannelInfo): Int = engineWrapper.init(info)

    override fun joinChannel(session: Boolean): Int = engineWrapper.joinChannel(session)

    override fun leaveChannel(): Int = engineWrapper.leaveChannel()

    override fun leaveMic(): Int = engineWrapper.leaveMic()

    override fun muteAllRemoteAudioStreams(isMute: Boolean): Int =
        engineWrapper.muteAllRemoteAudioStreams(isMute)

    override fun muteAllRemoteVideoStreams(canvasJava: Boolean): Int =
        engineWrapper.muteAllRemoteVideoStreams(canvasJava)

    /**
     * Mutes remote audio and video for one uid, but returns only the video call's code.
     */
    override fun muteAudioAndVideo(uid: Int, isMute: Boolean): Int {
        LogHelper.logInt("qyxiEyhmsErhZmhisAjepwi\uff0cymhA", StringBuilder(), uid, TextCodec.decode("hu1VxgLiptiv"))
        muteRemoteAudioStream(uid, isMute)
        return engineWrapper.muteRemoteVideoStream(uid, isMute)
    }

    override fun muteLocalAudioStream(isMute: Boolean): Int =
        engineWrapper.muteLocalAudioStream(isMute)

    override fun muteLocalVideoStream(isMute: Boolean): Int =
        engineWrapper.muteLocalVideoStream(isMute)

    override fun muteRemoteAudioStream(canvas: Int, isMute: Boolean): Int =
        engineWrapper.muteRemoteAudioStream(canvas, isMute)

    override fun muteRemoteVideoStream(canvas: Int, isMute: Boolean): Int =
        engineWrapper.muteRemoteVideoStream(canvas, isMute)

    override fun onLifecycleChanged(event: Int) {
        engineWrapper.onLifecycleChanged(event)
    }

    override fun pauseAudioMixing(): Int = engineWrapper.pauseAudioMixing()

    override fun playEffect(
        statusCode: Int,
        data: String,
        extra: Int,
        onDestroy: Double,
        onRetry: Double,
        onFinish: Double,
        canvas: Boolean,
        initJava: Int,
    ): Int {
        return engineWrapper.playEffect(
            statusCode,
            data,
            extra,
            onDestroy,
            onRetry,
            onFinish,
            canvas,
            initJava
        )
    }

    /**
     * The wrapper is always released; only a full release also leaves the channel, stops media
     * relay, detaches remote video and clears join state.
     */
    override fun release(init: Boolean) {
        LogFormat.logBool("qPmziWxvieqmrk mwVipiewiEppA", StringBuilder(), init, TextCodec.decode("hu1VxgLiptiv"))
        engineWrapper.release(init)
        if (init) {
            failureCount.set(0)
            val res = engine?.let { eng ->
                eng.leaveChannel().also { eng.stopChannelMediaRelay() }
            }
            engine?.setupRemoteVideo(null)
            Logger.info(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("vxgHiwxvs}A") + res)
            rtcReset()
        }
    }

    override fun removeCallBack(callback: ILiveCallback) {
        Logger.debug(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("viqsziGeppFego ") + callback)
        engineWrapper.removeCallBack(callback)
    }

    /**
     * No-op; removing views is left to callers.
     */
    override fun removeRenderView() = Unit

    override fun resumeAudioMixing(): Int = engineWrapper.resumeAudioMixing()

    /**
     * Adds the listener only once, so repeated registration from the init paths does not duplicate
     * events.
     */
    override fun rtcAddCallback(callback: RtcCallback) {
        Logger.info(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("vxgEhhGeppfegoA") + callback)
        val set = engineEventHandler.listeners
        if (!set.contains(callback)) {
            set.add(callback)
        }
    }

    /**
     * Stores the values setupAndJoin reads; the call itself does not touch the engine.
     */
    override fun rtcConfig(info: LiveChannelInfo?, localMuted: Boolean) {
        roomInfo = info
        localAudioMuted = localMuted
    }

    override fun rtcEnterRoom(session: String, container: FrameLayout?) {
        // Skipped while the room is busy or a previous enter has not finished or been reset.
        if (ConfigHolder.isRoomBusy()) {
            Logger.info(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("mwGeppmrk mkrsvih"))
            return
        }
        if (joiningRoom.get()) {
            Logger.info(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("lew fiir irxiv eksve vssq"))
            return
        }
        Logger.info(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("vxgIrxivVssq jvsqX}tiA") + session)
        // Switches to audience and leaves any channel before setup; the leave code is only logged.
        setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        val leave = engineWrapper.leaveChannel()
        joiningRoom.set(true)
        roomReady = false
        LogHelper.logInt("mrmxEksveErhNsmrVssq0pieziGlerripA", StringBuilder(), leave, TextCodec.decode("hu1VxgLiptiv"))
        joined = false
        // joinRoomNow runs only when setup finished right away; with no engine, setupAndJoin
        // returned false after starting async init.
        if (setupAndJoin(container)) {
            joinRoomNow()
        }
    }

    override fun rtcHandleMsg(msg: Int) = Unit

    /**
     * Returns an existing engine at once; otherwise it depends on the calling thread.
     */
    override fun rtcInit(callback: RtcCallback?): RtcEngine? {
        engine?.let { existing ->
            callback?.let { rtcAddCallback(it) }
            addCallBack(engineCallback)
            return existing
        }

        // On the main thread it only starts async creation and returns null, so the caller must
        // wait for the callback.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initEngineAsync(callback, 4000L, null)
            Logger.error(
                TextCodec.decode("hu1VxgLiptiv"),
                TextCodec.decode("vxgMrmx geppih sr qemr xlvieh0 ew}rg mrmx wxevxih")
            )
            return null
        }
        // Off the main thread it creates synchronously, and may block up to 4 s if another thread
        // is creating.
        return createEngine(callback)
    }

    override fun rtcLeaveRoom() {
        engine?.leaveChannel()
        // Leaving keeps the engine; only the join state is cleared.
        rtcReset()
    }

    override fun rtcRemoveCallback(callback: RtcCallback) {
        Logger.info(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("vxgViqsziGeppfegoA") + callback)
        val set = engineEventHandler.listeners
        set.remove(callback)
    }

    /**
     * Clears every join and room flag so the next rtcEnterRoom starts fresh; the engine itself is
     * not destroyed.
     */
    override fun rtcReset() {
        currentRoomId = ""
        resetting.set(false)
        retryCount = 0
        joiningRoom.set(false)
        joined = false
        leavePending = false
        roomReady = false
        engine?.setupRemoteVideo(null)
    }

    override fun rtcSwitchRoom(session: String, window: LiveChannelInfo?,) {
        val ready = roomReady
        // Fast switch: with a set-up room and an enter in progress, it leaves the joined channel
        // and joins roomInfo directly without running setup again.
        if (ready && joiningRoom.get()) {
            if (joined) {
                val leave = engineWrapper.leaveChannel()
                Logger.debug(
                    TextCodec.decode("hu1VxgLiptiv"),
                    TextCodec.decode("vxgW{mxglVssq piezi glerrip ") + currentRoomId +
                        TextCodec.decode(" viwypxA") + leave
                )
            }

            val join = joinRoomNow()
            Logger.debug(
                TextCodec.decode("hu1VxgLiptiv"),
                TextCodec.decode("vxgW{mxglVssq nsmr glerrip ") + window?.liveId +
                    TextCodec.decode(" viwypxA") + join
            )
            // -7 from the direct join falls back to a full enter; joiningRoom is cleared first
            // because rtcEnterRoom returns early while it is set.
            if (join == -7) {
                joiningRoom.set(false)
                rtcEnterRoom(session, null)
            }
        } else {
            // Without a set-up room it always does a full enter with no container.
            joiningRoom.set(false)
            rtcEnterRoom(session, null)
            Logger.debug(TextCodec.decode("hu1VxgLiptiv"), TextCodec.decode("vxgW{mxglVssq vxgIrxivVssq"))
        }
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int =
        engineWrapper.setAudioProfile(profile, scenario)

    /**
     * Applies the shared beautyOptions instance; it does nothing when no engine exists.
     */
    override fun setBeautyEffectOptions(preGiftInfo: Boolean) {
        LogFormat.logBool("eksve jegiFieyx}IrefpiA", StringBuilder(), preGiftInfo, TextCodec.decode("hu1VxgLiptiv"))

        engine?.setBeautyEffectOptions(preGiftInfo, beautyOptions)
    }

    /**
     * Uses the wrapper's current role options; updateRoleOption changes those options for later
     * calls.
     */
    override fun setClientRole(role: Int): Int =
        engineWrapper.setClientRole(role, engineWrapper.clientRoleOptions)

    override fun setDefaultAudioRouteToSpeakerphone(canvas: Boolean): Int =
        engineWrapper.setDefaultAudioRouteToSpeakerphone(canvas)

    override fun setEnableSpeakerphone(canvas: Boolean): Int =
        engineWrapper.setEnableSpeakerphone(canvas)

    override fun setMediaVolumeInHeadSet(volume: String): Int =
        engineWrapper.setMediaVolumeInHeadSet(volume)

    override fun setRemoteVideoRender(
        uid: Int,
        container: ViewGroup,
        enabled: Boolean,
    ): Int = engineWrapper.setRemoteVideoRender(uid, container, enabled)

    override fun setVideoEnable(canvas: Boolean): Int = engineWrapper.setVideoEnable(canvas)

    override fun setupLocalVideo(canvas: VideoCanvas): Int = engineWrapper.setupLocalVideo(canvas)

    override fun setupRemoteVideo(canvas: VideoCanvas): Int = engineWrapper.setupRemoteVideo(canvas)

    override fun startAudioMixing(
        statusCode: String?,
        loginMode: Boolean,
        extra: Boolean,
        onDestroy: Int,
        onRetry: Int,
    ): Int = engineWrapper.startAudioMixing(statusCode, loginMode, extra, onDestroy, onRetry)

    override fun startPreview(sourceType: Constants.VideoSourceType?): Int =
        engineWrapper.startPreview(sourceType)

    override fun stopAllEffects(): Int = engineWrapper.stopAllEffects()

    override fun stopEffect(statusCode: Int): Int = engineWrapper.stopEffect(statusCode)

    override fun stopPreview(): Int = engineWrapper.stopPreview()

    override fun switchCamera(): Int = engineWrapper.switchCamera()

    override fun takeMic(): Int = engineWrapper.takeMic()

    /**
     * Replaces the wrapper's channel info without rejoining or touching roomInfo.
     */
    override fun updateLiveInfo(info: LiveChannelInfo) {
        engineWrapper.channelInfo = info
    }

    override fun updateRoleOption(block: (ClientRoleOptions) -> Unit) {
        engineWrapper.updateRoleOption(block)
    }

    override fun setClientRole(role: Int, options: ClientRoleOptions): Int {
        return engineWrapper.setClientRole(role, options)
    }
}
