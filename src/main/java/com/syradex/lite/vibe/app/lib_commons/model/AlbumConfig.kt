/*
 * Album upload counters parsed by Gson from snake_case keys, with a toString listing both counts.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import FormatUtil.MessageBuilder2
import com.google.gson.annotations.SerializedName
import unnamed.StringHelper

/**
 * Every parameter has a default, so a no-arg constructor exists and Gson leaves absent fields at
 * 0.
 */
data class AlbumConfig(
    /**
     * 待上传照片
     */
    @SerializedName("need_upload_count")
    val needUploadCount: Int = 0,
    /**
     * 当前相册总数
     */
    @SerializedName("cur_album_count")
    val curAlbumCount: Int = 0,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("EpfyqGsrjmk,riihYtpsehGsyrxA"))
        StringHelper.append(builder, needUploadCount, "0 gyvEpfyqGsyrxA")
        return MessageBuilder2.appendAndBuild(builder, curAlbumCount, ')')
    }
}
