package com.syradex.lite.vibe.app.pusher.cmm_interface

import android.widget.FrameLayout
import app.config8.RtcCallback
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import io.agora.rtc2.RtcEngine

/**
 * 连接声网Agora服务 核心类
 *
 * 统一的Rtc接口
 */
interface IRtc {

    /**
     * Declared non-null, so an implementation must supply an engine whenever this is read, even
     * before rtcInit, or else throw. rtcInit also returns an RtcEngine; callbacks are attached
     * through rtcInit or rtcAddCallback and detached with rtcRemoveCallback.
     */
    val rtcEngine: RtcEngine?

    /**
     * 初始化 RtcEngine，并且设置回调的监听
     * @param eventListener [RtcCallback]
     * @return [RtcEngine]
     */
    fun rtcInit(eventListener: RtcCallback? = null): RtcEngine?

    /**
     * 为 RtcEngine 添加回调的监听
     * @param callback [RtcCallback]
     */
    fun rtcAddCallback(callback: RtcCallback)

    /**
     * 为 RtcEngine 移除指定的回调监听
     * @param callback [RtcCallback]
     */
    fun rtcRemoveCallback(callback: RtcCallback)

    /**
     * 加入一个频道
     * @param channelName String 频道名"roomID"
     * @param container FrameLayout 承载用户视窗的容器 view
     */
    fun rtcEnterRoom(channelName: String, container: FrameLayout?)

    /**
     * 离开频道
     */
    fun rtcLeaveRoom()

    /**
     * 离开原频道并加入新频道
     * @param newChannelName String 新的有效的频道名
     * @param liveChannelInfo LiveChannelInfo
     */
    fun rtcSwitchRoom(newChannelName: String, liveChannelInfo: LiveChannelInfo?)

    /**
     * 静音本地音视频流
     * @param uid Int
     * @param mute Boolean 是否静音
     *
     * @return Int
     */
    fun muteAudioAndVideo(uid: Int, mute: Boolean): Int

    /**
     * 启动RTC
     * @param liveChannelInfo LiveChannelInfo?
     * @param enableAgoraStatics Boolean
     */
    fun rtcConfig(
        liveChannelInfo: LiveChannelInfo? = null,
        enableAgoraStatics: Boolean
    )

    /**
     * Rtc 处理消息
     * @param msgType Int
     */
    fun rtcHandleMsg(msgType: Int)

    /**
     * 重置 Rtc 功能
     */
    fun rtcReset()

    /**
     * 设置美颜
     * @param isSupport Boolean
     */
    fun setBeautyEffectOptions(isSupport: Boolean)

}
