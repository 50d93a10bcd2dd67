/*
 * A notice's text and its deeplink, both null when the JSON omits them.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class NoticeInfo(
    @SerializedName("content") val content: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
)
