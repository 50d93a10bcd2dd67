/*
 * Carries one integer setting that Gson reads from the wait_reply_limit key; its Kotlin default is
 * 0.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class IntimacyAnchorConfig(
    @SerializedName("wait_reply_limit")
    val waitReplyLimit: Int = 0,
)
