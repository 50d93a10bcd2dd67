/*
 * Holds the stream addresses for one video in five formats, and its getters choose which address
 * to play. It implements Serializable, so all five fields go through Java serialization together.
 */
package com.syradex.lite.vibe.app.lib_commons.model.live

import java.io.Serializable

/**
 * Each field defaults to an empty string, but a null value is also accepted.
 */
data class LivePlayUrlEntity(
        val flv: String? = "",
        val hls: String? = "",
        val rtmp: String? = "",
        val mp4: String? = "",
        val jpg: String? = ""
) : Serializable{

    val mp4Url: String?
        get() = mp4


    val liveUrl: String?
        get() {
            // Both branches play rtmp, whatever the source error count is
            return if (PlayConstant.countSourceError >= 1) {
                rtmp
            } else {
                rtmp
            }
        }


    val videoUrl: String?
        get() {
            // Prefers hls. A null or empty hls falls back to mp4, which may itself be null or
            // empty.
            return if (!this.hls.isNullOrEmpty()) hls else mp4
        }

    val hlsUrl: String?
        get() = hls

    val mp4CoverImgUrl: String?
        get() = jpg
}
