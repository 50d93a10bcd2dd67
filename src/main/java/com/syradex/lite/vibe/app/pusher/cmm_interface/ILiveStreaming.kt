/*
 * Defines a live-channel session on top of IBaseRtc that is set up from a LiveChannelInfo and can
 * later be refreshed with updateLiveInfo. It covers render views, client role, audio and video
 * toggles, link-mode configuration, effects and audio mixing, and most calls return an Int status.
 */
package com.syradex.lite.vibe.app.pusher.cmm_interface

import android.view.View
import android.view.ViewGroup
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import io.agora.rtc2.ClientRoleOptions

interface ILiveStreaming : IBaseRtc {
    fun init(callback: LiveChannelInfo): Int
    /**
     * resetRenderView defaults to true, so a bare release() passes true unless the caller opts
     * out.
     */
    fun release(resetRenderView: Boolean = true)
    fun createRendererView(): View
    fun removeRenderView()
    fun setRemoteVideoRender(remoteUser: Int, renderView: ViewGroup, isLocal: Boolean): Int
    fun configByLinkMode(enableAudio: Boolean, enableVideo: Boolean, isLinking: Boolean): Int
    fun setClientRole(role: Int): Int
    fun setClientRole(role: Int, options: ClientRoleOptions): Int
    fun enableLocalAudio(enable: Boolean): Int
    fun switchCamera(): Int

    fun getCallId(): String
    fun enableVideo(enable: Boolean): Int
    fun setDefaultAudioRouteToSpeakerphone(defaultToSpeaker: Boolean): Int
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
    fun adjustAudioMixingPublishVolume(volume: Int): Int
    fun getAudioMixingCurrentPosition(): Int

    fun stopPreview(): Int
    fun updateLiveInfo(liveInfo: LiveChannelInfo)
    fun setVideoEnable(enable: Boolean): Int
    /**
     * Receives a lambda that is handed a ClientRoleOptions, so callers can set individual fields
     * without constructing the options object themselves.
     */
    fun updateRoleOption(option: (ClientRoleOptions) -> Unit)
}
