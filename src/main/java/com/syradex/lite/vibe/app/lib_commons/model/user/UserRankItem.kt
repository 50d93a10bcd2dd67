/*
 * Carries the uid, avatar and nickname shown for one ranking entry, plus a flag for whether a rank
 * is shown. addTest fills one from the current user's info in UserRepository.
 */
package com.syradex.lite.vibe.app.lib_commons.model.user

import app.user.UserRepository
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties

data class UserRankItem(
    /**
     * uid: 用户 id
     */
    @SerializedName("uid") val uid: String? = null,

    /**
     * avatar_url: 用户头像url
     * nullable
     */
    @SerializedName("avatar_url") val avatarUrl: String? = null,

    /**
     * nickname: 用户昵称
     *  nullable
     */
    @SerializedName("nickname") val nickname: String? = null,

    /**
     * show_rank: 是否有榜单
     */
    @SerializedName("show_rank") val showRank: Boolean = false
) {
    companion object {

        /**
         * 用当前用户信息生成示例数据
         */
        fun addTest(): UserRankItem {
            // When getUserInfo2 returns null, the uid, avatar and nickname all become null.
            // showRank is never set here, so it is always false.
            val properties: UserProperties? = UserRepository.getUserInfo2()
            return UserRankItem(
                properties?.uid,
                properties?.avatarUrl,
                properties?.nickName
            )
        }
    }
}
