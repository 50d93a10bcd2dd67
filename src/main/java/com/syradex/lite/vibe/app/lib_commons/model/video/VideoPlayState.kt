/*
 * Tracks one video's playback: playing, failed, finished, rendered and the current position. reset
 * returns an instance to its defaults for reuse, and toString lists the fields through appender
 * helpers.
 */
package com.syradex.lite.vibe.app.lib_commons.model.video

import app.strings.ReviewConfig
import FormatUtil.MessageBuilder2
import appender.BooleanAppender
import java.io.Serializable

data class VideoPlayState(
    // 当前视频 是否播放中
    var isPlaying: Boolean = false,
    // 是否播放错误
    var isPlayError: Boolean = false,
    // 是否播放完成
    var mHasPlayEnd: Boolean = false,
    // 是否渲染成功
    var mHasRenderSuccess: Boolean = false,
    // 当前播放位置
    var curPosition: Int = 0
): Serializable {

    /**
     * Keeps this object but restores constructor defaults, so holders such as
     * RecoVideoEntity.playState see the cleared state.
     */
    fun reset() {
        isPlaying = false
        isPlayError = false
        mHasPlayEnd = false
        mHasRenderSuccess = false
        curPosition =0
    }

    override fun toString(): String {
        val sb = StringBuilder()

        sb.append(ReviewConfig.decode("ZmhisTpe}Wxexi,mwTpe}mrkA"))
        BooleanAppender.appendLabeled(sb, isPlaying, "0 mwTpe}IvvsvA")
        BooleanAppender.appendLabeled(sb, isPlayError, "0 qLewTpe}IrhA")
        BooleanAppender.appendLabeled(sb, mHasPlayEnd, "0 qLewVirhivWyggiwwA")
        BooleanAppender.appendLabeled(sb, mHasRenderSuccess, "0 gyvTswmxmsrA")

        return MessageBuilder2.appendLast(sb, curPosition, ')')
    }
}
