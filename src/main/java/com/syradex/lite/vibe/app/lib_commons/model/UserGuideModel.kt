package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * 用户引导
 */

data class UserGuideModel(@SerializedName("guide_data") val guideData: GuideData?, val msg: String, val status: Int) {
}
