/*
 * Describes a random-match target read by Gson, with an optional video URL and its duration.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RandomMatchAnchorData(
    var target_uid: String,
    @SerializedName("is_fake_video_free_card")
    private val _isFakeCall: Int = 0,
    @SerializedName("fake_video_url")
    val fakeVideoUrl: String? = null,
    @SerializedName("fake_video_duration")
    val fakeVideoDuration: Int = 0,
) {
    /**
     * True only when the raw integer equals 1, so the default 0 or any other value gives false.
     */
    val isFakeCall: Boolean
        get() = _isFakeCall == 1
}
