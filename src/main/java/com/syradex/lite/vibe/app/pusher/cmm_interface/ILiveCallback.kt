/*
 * Declares the events a live push or streaming engine reports back to its listener, several of
 * them typed with Agora RTC classes such as AudioVolumeInfo and VideoSourceType. Only onFailed and
 * onSuccess have no body, so every implementer must handle those two, while the rest are empty
 * defaults to override as needed.
 */
package com.syradex.lite.vibe.app.pusher.cmm_interface

import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler

interface ILiveCallback {
    /**
     * code defaults to 5000 and errorString to an empty string, so a caller can report a failure
     * with no arguments at all.
     */
    fun onFailed(@LiveErrorCode code: Int = 5000, errorString: String = "")
    fun onSuccess(code: Int, elapsed: Int = 0, errorString: String = "")
    fun onLocalVideoStateChanged(state: Int, error: Int) {}
    fun onLocalAudioPublishStateChanged(state: Int, error: Int) {}
    fun onAudioPublishStateChanged(channel: String, oldState: Int, newState: Int, elapsedTime: Int) {}
    fun localCameraPreview(enable: Boolean) {}
    fun onChannelMediaRelayStateChanged(state: Int, code: Int) {}
    fun onRtcStats(rtt: Double, upLoss: Double, downLoss: Double) {}
    //错误代码
    fun onFailOperation(operation: String, code: Int) {}

    /**
     * Every parameter has a default, so a caller can pass just the stats it has by name; for
     * example, onRtcAudioVideoStats(videoDelay = 120) leaves the other numbers at 0 and channelID
     * empty.
     */
    fun onRtcAudioVideoStats(
            channelID: String = "",
            videoDelay: Int = 0,
            audioDelay: Int = 0,
            sendRate: Int = 0,
            receiveRate: Int = 0
    ) {}

    //成功执行
    fun onOperation(operation: String, code: Int) {}
    fun onUserMuteAudio(uid: Int, muted: Boolean) {}
    fun onUserMuteVideo(uid: Int, muted: Boolean) {}
    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {}
    fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, vecRectangle: Boolean) {}
    fun onAudioMixingPositionChanged(position: Long) {}
    fun onAudioMixingStateChanged(state: Int, reason: Int) {}
    /**
     * Unlike onAudioPublishStateChanged, channel is nullable here, so implementers must cope with
     * a null channel name.
     */
    fun onVideoPublishStateChanged(source: Constants.VideoSourceType, channel: String?, oldState: Int, newState: Int, elapsedTime: Int) {}
    fun onConnectionStateChanged(state: Int, reason: Int) {}
}
