package com.syradex.lite.vibe.app.pusher.cmm_interface

import strings.StringDecoder
import unnamed.BuilderFinishHelper
import unnamed.IntAppendHelper
import unnamed.TextAppendHelper

/**
 * 直播配置 基本类
 *
 * @property uid Int
 * @property channelName String
 * @property appId String
 * @property token String
 * @property role Int
 * @property enableVideo Boolean 是否开启视频
 * @property disableLocalAudio Boolean 是否关闭本地音频
 * @property logFilePath String
 * @property isSupportTakeMic Boolean 是否支持连麦
 * @property enableFaceBeauty Boolean 是否开启美颜
 * @property enableFaceDetect Boolean 是否开启人脸检测
 * @constructor
 */
class LiveCommonConfig(
    val uid: Int = 0,
    var channelName: String = "",
    val appId: String = "",
    var token: String = "",
    val enableVideo: Boolean = false,
    val disableLocalAudio: Boolean = false,
    var enableFaceBeauty: Boolean = false,
    var enableFaceDetect: Boolean = false,
    var isSupportTakeMic: Boolean = false
) : IConfig {

    /**
     * Set after construction rather than passed in; stays 0 until assigned and is still printed by
     * toString.
     */
    var role = 0

    /**
     * Like role, this stays empty until assigned after construction.
     */
    var logFilePath = ""

    override fun toString(): String {
        // Fields appear in the order of the calls below; channelName comes last, added by the
        // finishing helper.
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("PmziGsrjmk,ymhA+"))
        IntAppendHelper.appendInt(builder, uid, "+0 ettMhA+")
        TextAppendHelper.appendText(builder, appId, "+0 xsoirA")
        TextAppendHelper.appendText(builder, token, "0 vspiA")
        IntAppendHelper.appendInt(builder, role, "0pskJmpiTexlA")
        TextAppendHelper.appendText(builder, logFilePath, "0 glerripReqiA+")
        return BuilderFinishHelper.appendAndBuild(builder, channelName, "+-")
    }
}
