package com.syradex.lite.vibe.app.pusher.cmm_interface

import android.view.ViewGroup
import io.agora.rtc2.video.VideoEncoderConfiguration
import video.AgoraVideoConfig

/**
 * A push's video settings: the container of the local preview, the frame-rate level (3 unless
 * changed, as RtcLivePusher assumes without a video config) and the encoder configuration built
 * from the dimension level the room asks for.
 */
class VideoConfig(var localContainer: ViewGroup? = null) {
    var fpsLevel: Int = 3
    var config: VideoEncoderConfiguration? = null

    fun setVideoDimensionsLevel(level: Int) {
        config = AgoraVideoConfig.buildEncoderConfig(level, fpsLevel)
    }

    /** A room that overrides the device's dimension level (video-mode party rooms). */
    fun updateLevel(level: Int) = setVideoDimensionsLevel(level)
}
