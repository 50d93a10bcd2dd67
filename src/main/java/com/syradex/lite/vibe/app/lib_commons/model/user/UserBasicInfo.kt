/*
 * Holds a user's basic profile as Gson reads it from snake_case JSON keys, with a default for
 * every field missing from the payload. Computed properties give what the UI reads: the avatar to
 * show, a numeric level taken from cash or specie level depending on user type, and an online
 * state mapped through UserProperties. The type checks compare utype with strings from
 * ReviewConfig.decode. fromEntry builds this class from a UserInfo.
 */
package com.syradex.lite.vibe.app.lib_commons.model.user

import androidx.appcompat.widget.DB
import java.lang.Deprecated as ExperimentalApi
import app.bootstrap2.RalraTiaHolder
import app.bootstrap2.UserStatus2
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties

/**
 * 通用用户基本信息的实体类
 */
data class UserBasicInfo(
    /**
     * uid: 用户 id
     */
    @SerializedName("uid") val uid: String = "",
    /**
     * nickname: 用户昵称
     */
    @SerializedName("nickname") val nickname: String? = null,
    /**
     * avatar_url: 用户头像
     */
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    /**
     * cash_level
     */
    @SerializedName("cash_level") val cashLevel: String? = null,
    /**
     * specie_level : 物种等级
     */
    @SerializedName("specie_level") val specieLevel: String? = null,
    /**
     * 在线状态
     */
    @SerializedName("user_status") val userStatus: Int = 0,
    /**
     * 用户类型
     */
    @SerializedName("utype") val utype: String? = null,
    /**
     * spec_follow_status：关注状态
     */
    @SerializedName("spec_follow_status") val specFollowStatus: String? = null,
    /**
     * is_trader : 是否是交易员
     */
    @SerializedName("is_trader") val isTrader: Boolean = false,
    /**
     * 账号状态.
     */
    @SerializedName("status") val status: String? = null,
    /**
     * 消息分组, 默认值在运行时解码.
     */
    @SerializedName("msg_group") val msgGroup: String? = String(CharArray(1) { index ->
        var code = "6"[index].code
        /**
         * Only character codes 33 through 127 are transformed; any other code is kept unchanged.
         */
        if (code in 33..127) {
            var shifted = DB.hW(code, 33, 4, 94)
            // A negative result is raised by 94 so the code built on the next step does not fall
            // below 33.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        code.toChar()
    }),
    /**
     * 用户亲密度信息
     */
    @SerializedName("intimacy_relation_info") val intimacyRelationInfo: IntimacyRelationInfo? = null,
    /**
     * 用户亲密消息CD
     */
    @SerializedName("intimacy_im_reward_cd") val intimacyImRewardCd: Long? = null,
    /**
     * greeting_status: 打招呼状态
     */
    @SerializedName("greeting_status") val greetingStatus: Int = -1,

    /**
     * 是否旗舰用户
     */
    @ExperimentalApi
    @SerializedName("style_protrude") val highWorth: Boolean = false
) {
    // An official user always gets the RalraTiaHolder.lazyLoader value, whatever avatarUrl holds;
    // any other user falls back to an empty string when avatarUrl is null.
    val displayAvatarUrl: String
        get() {
            if (isOfficialUser())
                return RalraTiaHolder.lazyLoader.value
            return avatarUrl ?: ""
        }

    // Users matched by isUser take their level from cashLevel; all others take it from
    // specieLevel. A null or non-numeric value yields -1, so "12" gives 12 and "abc" gives -1.
    val level: Int
        get() {
            return if (isUser()) (cashLevel?.toIntOrNull() ?: -1) else (specieLevel?.toIntOrNull()
                ?: -1)
        }

    val userOnlineState: UserStatus2
        get() = UserProperties.getUserStatus(userStatus)

    // Exact, case-sensitive comparison of utype with three decoded type names; matching any one of
    // them is enough.
    fun isAnchor(): Boolean {
        return utype.equals(ReviewConfig.decode("xcerglsv"), ignoreCase = false)
                || utype.equals(ReviewConfig.decode("gcerglsv"), ignoreCase = false)
                || utype.equals(ReviewConfig.decode("pcerglsv"), ignoreCase = false)
    }

    // Only this exact uid counts as official, and the check is used only by displayAvatarUrl.
    private fun isOfficialUser() = uid == "99999999"

    // Both the permanent and the temporary deletion status count as deleted; any other status,
    // including null, does not.
    fun isDeleted(): Boolean = status == "deleted" || status == "temp_delete"

    fun isUser(): Boolean {
        return this.utype.equals(ReviewConfig.decode("ywiv"), ignoreCase = false)
                || this.utype.equals(ReviewConfig.decode("ywivcvsfsx"), ignoreCase = false)
    }

    companion object {
        /**
         * uid, nickName, avatarUrl and cashLevel are passed by position and the rest by name.
         * intimacyImRewardCd is always null and highWorth keeps its default of false, so neither
         * comes from info.
         */
        fun fromEntry(info: UserInfo): UserBasicInfo = with(info) {
            UserBasicInfo(uid, nickName, avatarUrl, cashLevel, utype = utype, specieLevel = specieLevel,
                    isTrader = isTrader, status = status, msgGroup = msgGroup, specFollowStatus = specFollowStatus,
                    userStatus = userStatus, intimacyRelationInfo = intimacyRelationInfo, intimacyImRewardCd = null,
                    greetingStatus = greetingStatus
            )
        }
    }
}
