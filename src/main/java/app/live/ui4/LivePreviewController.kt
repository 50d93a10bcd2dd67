/*
 * Shows the local camera preview from the RTC engine inside the container given to it. bindView
 * starts the preview at once if the engine is ready, or requests an asynchronous init and starts
 * it from the ready callback. Pauses and a bus notification set pendingRestart, which onResumed
 * consumes to restart the preview after one second for two source pages. A shared counter in
 * RtcManager goes up in onInitData and down in onRelease, which also removes the preview view and
 * closes screen capture on the IO dispatcher.
 */
package app.live.ui4

import eventbus.Subscribable
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import logging.Logger
import app.config8.RtcManager
import app.core3.AppApplication
import app.live.room.LiveRoomBase
import app.livedata2.LiveRoomInfo2
import app.livedata2.LiveRoomNotification
import app.user.UserRepository
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.Coroutines.getLifecycleScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * container is forced non-null for the base class, so passing null throws at construction even
 * though the property is nullable.
 */
@Subscribable
class LivePreviewController(
    val container: ViewGroup?,
    lifecycleOwner: LifecycleOwner,
    var sourcePage: String?
) : LiveRoomBase(container!!, lifecycleOwner, false) {

    /**
     * Holds the SurfaceView made by the latest startLocalPreview; onRelease detaches and clears
     * it.
     */
    var previewView: SurfaceView? = null
    var pendingRestart = false

    /**
     * Each controller adds one to the shared counter; onRelease subtracts only while it is
     * positive, so this class never drives it below zero.
     */
    override fun onInitData() {
        RtcManager.failureCount.incrementAndGet()
        Logger.info(TAG, decode("geqive vg ehh ") + RtcManager.failureCount.get())
    }

    override fun bindView(rootView: View) {
        // If rtcInit yields no engine, preview starts from onReady using RtcManager.engine at that
        // moment, so nothing starts if it is still null.
        RtcManager.rtcInit()?.let { engine ->
            startLocalPreview(engine)
        } ?: run {
            RtcManager.initEngineAsync(callback = null, timeoutMs = 4000L, onReady = {
                RtcManager.engine?.let { startLocalPreview(it) }
            })
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) = Unit

    /**
     * Runs on the main thread; notification types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(data: LiveRoomNotification) {
        when (data.type) {
            8198 -> {
                // Restarts only the engine preview; unlike startLocalPreview it creates no new
                // view.
                RtcManager.engine?.startPreview()
            }

            8193 -> {
                // Closes screen capture off the main thread, and only for a LiveRoomInfo2 payload
                // flagged as multi-room.
                if (data.value is LiveRoomInfo2 && (data.value as LiveRoomInfo2).isMultiRoom) {
                    getLifecycleScope(lifecycleOwner).launch(Dispatchers.IO) {
                        RtcManager.rtcCloseScreenCapture()
                    }
                }
            }

            4099 -> {
                // Only marks a restart; onResumed decides whether to act on it.
                pendingRestart = true
            }
        }
    }


    companion object {
        @JvmField
        val TAG: String = run {
            val encoded = "hu1"
            val chars = CharArray(3)
            for (i in 0 until 3) {
                var c = encoded[i].code
                if (c <= 127 && c >= 33) {
                    var shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            String(chars) + LivePreviewController::class.java.simpleName
        }
    }

    override fun onRelease() {
        if (RtcManager.failureCount.get() > 0) {
            RtcManager.failureCount.decrementAndGet()
            Logger.info(TAG, decode("geqive vg psww ") + RtcManager.failureCount.get())
        }
        // Screen capture is closed in a launched coroutine, so it may finish after this method
        // returns.
        getLifecycleScope(lifecycleOwner).launch(Dispatchers.IO) {
            RtcManager.rtcCloseScreenCapture()
        }
        (previewView?.parent as? ViewGroup)?.removeView(previewView)
        previewView = null
        container?.removeAllViews()
        Logger.debug(TAG, decode("viqsziEppZmi{w"))
    }

    /**
     * Any pause marks the preview for restart on the next resume.
     */
    override fun onPaused() {
        pendingRestart = true
    }
    fun startLocalPreview(e: RtcEngine) {
        container?.let { ct ->
            val view = SurfaceView(AppApplication.instance).apply {
                setZOrderMediaOverlay(true)
            }
            previewView = view
            if (ct.childCount > 0) ct.removeAllViews()
            // Only FrameLayout and RelativeLayout containers receive the view at match-parent
            // size; any other ViewGroup leaves it unattached, though it is still bound below.
            when (ct) {
                is FrameLayout -> ct.addView(view, FrameLayout.LayoutParams(-1, -1))
                is RelativeLayout -> ct.addView(view, RelativeLayout.LayoutParams(-1, -1))
            }
            val canvasView: View = view
            when (canvasView) {
                is TextureView, is SurfaceView -> {
                    // Binds through RtcManager.engine rather than e; if that is null, no canvas is
                    // set while e still starts the preview.
                    RtcManager.engine?.setupLocalVideo(VideoCanvas(canvasView, 1, UserRepository.getUidInt()))
                }
            }

        }
        // The flag lives in RtcManager, so only the first controller that finds it false switches
        // the camera.
        if (!RtcManager.cameraSwitched) {
            RtcManager.cameraSwitched = true
            e.switchCamera()
        }
        // Captures at 640 by 480 pixels, 15 frames per second.
        val configuration = CameraCapturerConfiguration(
            CameraCapturerConfiguration.CaptureFormat(640, 480, 15)
        )
        e.setCameraCapturerConfiguration(configuration)
        // On Android 15 or later the preview is stopped before being started again.
        if (RtcManager.isAndroid15OrLater()) {
            e.stopPreview()
        }
        e.startPreview()
    }

    override fun onResumed() {
        // Restarts only when flagged and the page is one of the two named sources; the flag is
        // cleared in every case, so a later resume without a new pause does nothing.
        if (pendingRestart && (sourcePage == "beauty_settings" || sourcePage == "before_live")) {
            // Runs one second later and uses whatever engine is current then; nothing happens if
            // it is null.
            mainHandler.postDelayed({
                RtcManager.engine?.let { startLocalPreview(it) }
            }, 1_000L)
        }
        pendingRestart = false
    }
}

// Reverses the character rotation applied to embedded strings.
private fun decode(encoded: String): String {
    // Moves each character from 33 to 127 down by four within the 94 codes starting at 33,
    // wrapping low values to the top: '#' (35) gives (35-37)%94 = -2, plus 94 is 92, plus 33 is
    // 125 '}'. Others pass through unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
