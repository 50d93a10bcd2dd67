package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * 直播间信息
 */
data class LiveInfo(
    /**
     * 用户id
     */
    @SerializedName("uid")
    val liveId2: String? = null,
    /**
     * 直播间id
     */
    @SerializedName("live_id")
    val liveId: String? = null,
    /**
     * 直播间类型
     */
    @SerializedName("room_type")
    val roomType: Int = -1,
    /**
     * 模式类型
     */
    @SerializedName("mode_type")
    val modeType: String = ""
)
