package com.syradex.lite.vibe.app.pusher.cmm_interface

import io.agora.rtc2.Constants
import io.agora.rtc2.video.VideoCanvas

/**
 * What every RTC engine wrapper offers, a live pusher (ILivePusher: RtcLivePusher) and the room
 * streaming engine (ILiveStreaming: RtcManager) alike: callbacks, the channel and the mic, the
 * local and remote streams, audio mixing and effects. The Int results are the engine's codes
 * (0 success, negative an error or no engine).
 */
interface IBaseRtc {
    fun addCallBack(callback: ILiveCallback?)
    fun removeCallBack(callback: ILiveCallback)
    fun onLifecycleChanged(event: Int)
    fun joinChannel(autoSubscribe: Boolean): Int
    fun leaveChannel(): Int
    fun takeMic(): Int
    fun leaveMic(): Int
    fun setEnableSpeakerphone(enabled: Boolean): Int
    fun startPreview(sourceType: Constants.VideoSourceType?): Int
    fun setupLocalVideo(canvas: VideoCanvas): Int
    fun setupRemoteVideo(canvas: VideoCanvas): Int
    fun enableLocalVideo(enable: Boolean): Int
    fun muteLocalAudioStream(mute: Boolean): Int
    fun muteLocalVideoStream(mute: Boolean): Int
    fun muteRemoteAudioStream(uid: Int, mute: Boolean): Int
    fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int
    fun muteAllRemoteAudioStreams(mute: Boolean): Int
    fun muteAllRemoteVideoStreams(mute: Boolean): Int
    fun setAudioProfile(profile: Int, scenario: Int): Int
    fun setMediaVolumeInHeadSet(type: String): Int
    fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int, startPos: Int): Int
    fun pauseAudioMixing(): Int
    fun resumeAudioMixing(): Int
    fun adjustAudioMixingVolume(volume: Int): Int
    fun stopAllEffects(): Int
}
