/*
 * Gson model carrying a uid, live ID and message text, each nullable with an empty-string default.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class LiveChatNotice(
    /** 用户 ID */
    @SerializedName("uid")
    val uid: String? = "",

    /** 直播 ID */
    @SerializedName("live_id")
    val liveId: String? = "",

    /** 消息内容 */
    @SerializedName("msg")
    val msg: String? = "",
)
