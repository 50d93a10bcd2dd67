package app.call8

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.activity.ActivityTracker2
import app.bootstrap2.CallScene
import app.call.controller.CallActivity
import app.strings.ReviewConfig
import app.utils.gK
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nim.uikit.api.NimUIKit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import logging.Logger
import unnamed.InitOptions
import java.util.concurrent.ConcurrentHashMap

/**
 * The IM kit's set-up (SdkInitializer runs it) and the incoming-call bookkeeping around it: the
 * handler job of each incoming call by channel id, the watch on the last call screen launched,
 * and the result reports of the incoming-call steps.
 */
object ImKitInitializer {

    /** The job that watches the last call screen launched; a new call cancels the previous one. */
    @JvmField
    var appService: Job? = null

    /** The handler job of each incoming call, by channel id (CallEventHandler). */
    @JvmField
    val serviceCache = ConcurrentHashMap<String, Job>()

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** Set once the IM SDK, its observers and the receiver are set up (SdkInitializer). */
    @JvmField
    @Volatile
    var initialized = false

    /** Sets the IM SDK up off the main thread; only the main process runs the full set-up. */
    @JvmStatic
    fun init(context: Context, options: InitOptions) {
        gK.fg(GlobalScope, null, null, SdkInitializer(context.applicationContext, options.fullInit, null), 3)
    }

    /** The UI kit keeps its files under the SDK's storage root. */
    @JvmStatic
    fun initKitFramework(context: Context, storageRoot: String?) {
        NimUIKit.init(context.applicationContext, storageRoot)
    }

    /** Waits, on the caller's thread, until the IM SDK is ready or the time is up. */
    @JvmStatic
    fun awaitSdkReady(timeoutMs: Long): Boolean = NimSdkInitGate.awaitReady(timeoutMs)

    /**
     * Reports the result of an incoming-call step: its code, the channel and tag of the call, the
     * call scene when known, and whether the step ended the call.
     */
    @JvmStatic
    fun sendCallResult(code: String, channelId: String?, callTagId: String, scene: CallScene?, ended: Boolean) {
        Logger.info(ReviewConfig.decodeString("RmqIrxvergi"), "call result $code channel $channelId tag $callTagId ended $ended")
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("egxmsrcgepp"))
        tracker.putParam(ReviewConfig.decodeString("wyfcegxmsr"), code)
        tracker.putParam(ReviewConfig.decodeString("glexcmh"), channelId)
        tracker.putParam(ReviewConfig.decodeString("geppcxekcmh"), callTagId)
        tracker.putParam("scene", scene?.value)
        tracker.putParam("end", ended.toString())
        AnalyticsTracker.report(tracker, false, 3)
    }

    /** Reports a named step of the call with the given tag. */
    fun waitForSession(event: String, callTagId: String, ended: Boolean) {
        val tracker = AnalyticsTracker(event)
        tracker.putParam(ReviewConfig.decodeString("geppcxekcmh"), callTagId)
        tracker.putParam("end", ended.toString())
        AnalyticsTracker.report(tracker, false, 3)
    }

    /**
     * Watches the call screen just launched for the call with this tag: when no CallActivity has
     * come up within the wait, the launch is reported as failed.
     */
    @JvmStatic
    suspend fun connect(callTagId: String, callId: String?, scene: CallScene?) {
        var waitedMs = 0L
        while (ActivityTracker2.findActivityOfClass(CallActivity::class.java) == null) {
            if (waitedMs >= LAUNCH_WAIT_MS) {
                sendCallResult("launch_timeout", callId, callTagId, scene, true)
                return
            }
            delay(500)
            waitedMs += 500
        }
    }

    private const val LAUNCH_WAIT_MS = 10_000L
}
