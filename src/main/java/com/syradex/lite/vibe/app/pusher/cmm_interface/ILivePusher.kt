package com.syradex.lite.vibe.app.pusher.cmm_interface

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Two init overloads exist: one takes a full LivePushConfig, the other only the local render
 * container.
 */
interface ILivePusher : IBaseRtc {
    fun init(context: Context, config: LivePushConfig): Int
    fun init(context: Context, localRenderView: ViewGroup): Int
    fun setLogger(logger: IPushLog)
    fun updateConfig(config: LiveCommonConfig)
    fun joinChannel(token: String): Int
    /**
     * Omitting enable turns the given type on.
     */
    fun enableAudioVideo(type: Int, enable: Boolean = true): Int
    /**
     * With no argument, this creates a remote view. Pass true for the local preview.
     */
    fun createRenderView(isLocalView: Boolean = false): View
    fun setRemoteVideoRender(
        uid: Int,
        remoteVideoContainer: ViewGroup,
        isBigSmallChange: Boolean = false
    ): Int

    /**
     * By default the local view is not treated as a big/small swap, and enableSelfControl is on.
     */
    fun setupLocalVideoRender(
            localVideoContainer: ViewGroup?,
            isBigSmallChange: Boolean = false,
            enableSelfControl: Boolean = true
    ): Int

    fun switchCamera(): Int
    fun release()
    fun playEffect(
            soundId: Int,
            filePath: String,
            loopCount: Int,
            pitch: Double,
            pan: Double,
            gain: Double,
            publish: Boolean,
            startPos: Int
    ): Int

    fun stopEffect(soundId: Int): Int
    /**
     * The default reports a face as present. Implementations without face detection never signal a
     * missing face.
     */
    fun hasFace(): Boolean = true
    fun adjustAudioMixingPublishVolume(volume: Int): Int
    fun adjustRecordingSignalVolume(volume: Int): Int
    fun setVideoEncoderLevel(level: Int): Int
    fun setDropFirstFrameCount(frameCount: Int): Int
    fun startChannelMediaRelay(mainChannel: String, otherChannel: String, token: String, localVideoContainer: ViewGroup): Int
    fun stopChannelMediaRelay(): Int
    fun startPreview(resetConfig: Boolean): Int
    fun stopPreview(): Int
    fun enableFaceDetection(enable: Boolean): Int
    fun resetSingleLive(localVideoContainer: ViewGroup): Int
}
