/*
 * Wraps one integer value read from the JSON key chat, default 0.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

class LiveLimit(
    @SerializedName("chat")
    val chat: Int = 0
)
