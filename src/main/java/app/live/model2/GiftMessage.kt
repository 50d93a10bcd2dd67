/*
 * Describes a gift message whose fields map to snake_case JSON keys through SerializedName.
 * toItems fans it out into one HomeFragment per target user, copying the shared sender,
 * backgrounds, room info, gift info and count into each.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * 礼物消息
 */
data class GiftMessage(
    /**
     * 发送者
     */
    @SerializedName("send_user") val sendUser: UserInfo2? = null,
    /**
     * 接收者列表
     */
    @SerializedName("target_users") val targetUsers: List<UserInfo2>? = null,
    /**
     * 背景图
     */
    @SerializedName("background_url") val backgroundUrl: String? = null,
    /**
     * 背景动态图
     */
    @SerializedName("background_ani_url") val backgroundAniUrl: String? = null,
    /**
     * 直播间信息
     */
    @SerializedName("live_info") val liveInfo: LiveInfo? = null,
    /**
     * 礼物信息
     */
    @SerializedName("gift_info") val giftInfo: GiftInfo2? = null,
    /**
     * 礼物数量
     */
    @SerializedName("gift_cnt") val giftCount: Int = 0
) {
    /**
     * Returns an empty list when targetUsers is null or empty; three targets yield three items in
     * the same order as the list.
     */
    fun toItems(): List<HomeFragment> {
        if (targetUsers != null) {
            return targetUsers.map {
                HomeFragment(
                    sendUser, it, backgroundUrl, backgroundAniUrl, liveInfo, giftInfo, giftCount
                )
            }
        }
        return emptyList()
    }
}
