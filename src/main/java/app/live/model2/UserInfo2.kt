package app.live.model2

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem

/**
 * 用户信息
 */
data class UserInfo2(
    /**
     * 用户id
     */
    @SerializedName("uid")
    val uid: String? = null,
    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    val nickname: String? = null,
    /**
     * 用户头像
     */
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("avatar_frame")
    val avatarFrame: BagResItem? = null
)
