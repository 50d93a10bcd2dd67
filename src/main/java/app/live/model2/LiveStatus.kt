/*
 * Holds a live room's id and integer status, read by Gson from JSON.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class LiveStatus(
    /**
     * 直播间ID
     */
    @SerializedName("live_id")
    val liveId: String? = null,

    /**
     * 直播间状态
     */
    @SerializedName("status") val status: Int = 0,
)
