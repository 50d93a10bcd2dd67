/*
 * Holds the private-call settings that Gson reads from JSON, with each property mapped to the
 * snake_case key in its SerializedName annotation.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class PrivateCallConfig(
    @SerializedName("enable_face_beauty")
    val enableFaceBeauty: Boolean,
    @SerializedName("enable_face_recognition")
    val enableFaceRecognition: Boolean,
    @SerializedName("enable_face_recognition_before_call")
    val enableFaceRecognitionBeforeCall: Boolean,
    @SerializedName("tips_countdown_sec")
    val tipsCountDownSec: Int = 0,
)
