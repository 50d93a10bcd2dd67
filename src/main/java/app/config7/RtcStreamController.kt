/*
 * Drives an Agora call from the call screen's callbacks. The engine is built once and reused by
 * later binds. localCanvas and remoteCanvas remember which render views sit in the containers, so
 * a new bind or remote join detaches the old view first. Engine events are handed to the main
 * thread through mainHandler or the main-scope coroutines before any view is touched.
 * bindViewConfig must run before onCallConnected, since joining reads the stored config and
 * engine, and microphoneMuted carries the mute choice into the join options.
 */
package app.config7

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.call.view.CallViewController
import app.call.view.VideoViewConfig
import app.config8.RtcManager
import app.strings.ReviewConfig
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The one-to-one video call over the Agora engine: bindViewConfig creates the engine and the local
 * preview in the config's local container, onCallConnected joins the config's channel with its
 * token, the remote user's video is shown in the remote container, and the end of the call leaves
 * the channel and takes both views down (VideoTeardownJob).
 */
class RtcStreamController(private val context: Context) : CallViewController {

    companion object {
        @JvmField
        val LOG_TAG: String = ReviewConfig.decodeString("hu1EksveFewiIrkmri")

        /** Takes a render view out of the container it was added to. */
        @JvmStatic
        fun detachView(controller: RtcStreamController, view: View?) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * Null until the first bindViewConfig; while null, every engine call here is skipped through
     * the safe call.
     */
    @JvmField
    var rtcEngine: RtcEngine? = null
    /**
     * The canvas of the local view now in its container, kept so the next bind can detach that
     * view before adding a new one.
     */
    @JvmField
    var localCanvas: VideoCanvas? = null
    @JvmField
    var remoteCanvas: VideoCanvas? = null

    private var config: VideoViewConfig? = null
    /**
     * Set by setLocalAudioEnabled and cleared by resetState; onCallConnected publishes the
     * microphone only while it is false.
     */
    private var microphoneMuted = false
    /**
     * onUserJoined posts through this, so the remote render view is created and added on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scope = MainScope()

    private val eventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            Logger.info(LOG_TAG, "joined $channel as $uid")
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            mainHandler.post { showRemoteVideo(uid) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            // With no remote canvas there is no view to clear, so nothing is launched.
            val canvas = remoteCanvas ?: return
            scope.launch(block = ViewClearJob(this@RtcStreamController, canvas, null) as suspend CoroutineScope.() -> Unit)
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            mainHandler.post(ViewVisibilityTask(state, reason, this@RtcStreamController))
        }

        override fun onError(err: Int) {
            onErrorCode(err)
        }
    }

    /** The remote user's render view goes into the remote container. */
    private fun showRemoteVideo(uid: Int) {
        val engine = rtcEngine ?: return
        val container = config?.remoteContainer ?: return
        // On a later join the earlier remote view is detached first, so the container never holds
        // two render views.
        remoteCanvas?.let { detachView(this, it.view) }
        val view = RtcEngine.CreateRendererView(context)
        container.addView(view)
        // Hidden mode fills the view and crops the overflow; the uid ties this canvas to that
        // user's stream.
        val canvas = VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid)
        remoteCanvas = canvas
        engine.setupRemoteVideo(canvas)
    }

    override fun bindViewConfig(config: VideoViewConfig) {
        this.config = config
        // The application context keeps the engine from holding the caller's context. The event
        // handler is set only at creation, so later binds keep the first one.
        val engine = rtcEngine ?: RtcEngine.create(RtcEngineConfig().apply {
            mContext = context.applicationContext
            mAppId = RtcManager.getAppId(context.applicationContext as? Application)
            mEventHandler = eventHandler
        }).also { rtcEngine = it }
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        engine.enableVideo()
        val encoder = VideoEncoderConfiguration()
        encoder.dimensions = VideoEncoderConfiguration.VideoDimensions(config.videoWidth, config.videoHeight)
        encoder.frameRate = config.frameRate
        encoder.bitrate = config.bitrate
        // Picks the entry whose value equals config.orientation; a value that no entry has falls
        // back to adaptive.
        encoder.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.values()
            .firstOrNull { it.value == config.orientation } ?: VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
        engine.setVideoEncoderConfiguration(encoder)
        // Without a local container, the encoder is still configured but no preview starts.
        val container = config.localContainer ?: return
        localCanvas?.let { detachView(this, it.view) }
        val view = RtcEngine.CreateRendererView(context)
        container.addView(view)
        // Uid 0 marks this as the local user's canvas.
        val canvas = VideoCanvas(view, config.displayMode, 0)
        canvas.mirrorMode = if (config.isMirrored) Constants.VIDEO_MIRROR_MODE_ENABLED else Constants.VIDEO_MIRROR_MODE_DISABLED
        localCanvas = canvas
        engine.setupLocalVideo(canvas)
        engine.startPreview()
    }

    override fun releaseRenderer() {
        // onCallEnded, onHangUp and onTimeout all end up here; the teardown runs on the main
        // scope.
        scope.launch(block = VideoTeardownJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCallConnected() {
        // Before bindViewConfig there is no token or channel name, so connecting does nothing.
        val current = config ?: return
        val options = ChannelMediaOptions()
        options.publishCameraTrack = true
        // A mute chosen before joining takes effect from the first moment in the channel.
        options.publishMicrophoneTrack = !microphoneMuted
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = true
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        // Uid 0 asks the engine to assign one, which onJoinChannelSuccess then logs.
        rtcEngine?.joinChannel(current.callToken, current.channelName, 0, options)
    }

    override fun onCallEnded() = releaseRenderer()

    override fun resetState() {
        // Clearing the flag together with re-enabling audio keeps isMicrophoneMuted in step with
        // the engine.
        microphoneMuted = false
        rtcEngine?.enableLocalAudio(true)
        rtcEngine?.muteLocalVideoStream(false)
    }

    override fun startPreview() {
        rtcEngine?.startPreview()
    }

    override fun stopPreview() {
        rtcEngine?.stopPreview()
    }

    override fun switchCamera() {
        rtcEngine?.switchCamera()
    }

    override fun setLocalAudioEnabled(enabled: Boolean) {
        microphoneMuted = !enabled
        rtcEngine?.enableLocalAudio(enabled)
    }

    override fun muteLocalVideoStream(mute: Boolean) {
        rtcEngine?.muteLocalVideoStream(mute)
    }

    override fun enableFaceDetection(enabled: Boolean) {
        rtcEngine?.enableFaceDetection(enabled)
    }

    override fun onConnecting() = Logger.info(LOG_TAG, "connecting")

    override fun onRinging() = Logger.info(LOG_TAG, "ringing")

    /**
     * Accepting joins the channel the same way a connected call does.
     */
    override fun onAccepted() = onCallConnected()

    override fun setSpeakerEnabled(enabled: Boolean) {
        rtcEngine?.setEnableSpeakerphone(enabled)
    }

    override fun isMicrophoneMuted(): Boolean = microphoneMuted

    override fun onHangUp() = releaseRenderer()

    override fun onNetworkQualityChanged(uid: Int, isDownlink: Boolean) =
        Logger.info(LOG_TAG, "network quality of $uid changed, downlink $isDownlink")

    /** The playback volume of user [uid] (0 to 100). */
    override fun onVolumeChanged(uid: Int, volume: Int) {
        rtcEngine?.adjustUserPlaybackSignalVolume(uid, volume)
    }

    /** The remote user's id, as the config names it. */
    override suspend fun fetchUserInfo(): String = config?.remoteUserId ?: ""

    override fun onTimeout() = releaseRenderer()

    override fun onCallMessage(context: Context, message: Any) = Logger.info(LOG_TAG, "call message $message")

    override fun onErrorCode(errorCode: Int) = Logger.info(LOG_TAG, "error $errorCode")
}
