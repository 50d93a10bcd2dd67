/*
 * Holds a chat participant's profile under Gson field names and derives the anchor, user, gender
 * and level flags from it; the getter annotations keep those derived flags out of fastjson output.
 * The three fromUserInfo overloads each build a new instance from a different user source and
 * never read the receiver's own fields. Any existing instance, even a default-constructed one, can
 * therefore act as a factory.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.alibaba.fastjson.annotation.JSONField as SerializeControl
import app.strings.ReviewConfig
import app.token.UserPackage
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.syradex.lite.vibe.app.lib_commons.model.bag.toPersonalDecorationsData
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo

data class NimChatUserInfo @JvmOverloads constructor(
    @SerializedName("uid") var uid: String = "",
    @SerializedName("nickname") var nickName: String? = null,
    @SerializedName("utype") var utype: String? = null,
    @SerializedName("specie_level") var specieLevel: String? = null,
    @SerializedName("cash_level") var cashLevel: String? = null,
    @SerializedName("member_info") var memberInfo: FansInfo? = null,
    @SerializedName("package_items") var personalDecorations: PersonalDecorationsData? = null,
    @SerializedName("intimacy_relation_info") var intimacyRelationInfo: IntimacyRelationInfo? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("is_new_game_user") var isNewGameUser: Boolean = false,
) {
    /**
     * utype is matched against three decoded values with case-sensitive equality; a utype that
     * matches none of them makes this false.
     */
    @get:SerializeControl(serialize = false)
    val isAnchor: Boolean get() =
        utype.equals(ReviewConfig.decodeString("xcerglsv"), false) ||
            utype.equals(ReviewConfig.decodeString("gcerglsv"), false) ||
            utype.equals(ReviewConfig.decodeString("pcerglsv"), false)

    @get:SerializeControl(serialize = false)
    val isUser: Boolean
        get() = utype.equals(ReviewConfig.decodeString("ywiv"), false) ||
            utype.equals(ReviewConfig.decodeString("ywivcvsfsx"), false)

    @get:SerializeControl(serialize = false)
    val isFemale: Boolean get() = gender == "F"

    // -1 when the level is missing or not a number
    @get:SerializeControl(serialize = false)
    val level: Int get() = if (isUser) {
        // For users the wealth value applies: "12" gives 12, and "abc" gives -1.
        cashLevel?.toIntOrNull() ?: -1
    } else {
        // Every non-user type, anchors included, falls back to specieLevel.
        specieLevel?.toIntOrNull() ?: -1
    }

    /**
     * The guard, decoration and intimacyRelationInfo arguments replace the source values only when
     * they are non-null; a null argument keeps the value from userInfo.
     */
    fun fromUserInfo(
        userInfo: UserInfo,
        guard: FansInfo? = null,
        decoration: PersonalDecorationsData? = null,
        intimacyRelationInfo: IntimacyRelationInfo? = null,
        isNewGameUser: Boolean
    ): NimChatUserInfo = NimChatUserInfo(
        userInfo.uid,
        userInfo.nickName,
        userInfo.utype,
        userInfo.specieLevel,
        userInfo.cashLevel,
        guard ?: userInfo.memberInfo,
        decoration ?: userInfo.personalDecorations,
        intimacyRelationInfo ?: userInfo.intimacyRelationInfo,
        userInfo.gender,
        isNewGameUser,
    )

    /**
     * Member and intimacy info are never carried over, and isNewGameUser is always false.
     */
    fun fromUserInfo(userInfo: UserPackage): NimChatUserInfo {
        val user = userInfo.user
        val decoration = userInfo.packageItem
        return NimChatUserInfo(
            uid = userInfo.user?.uid.toString(),
            nickName = user?.nickname,
            utype = user?.uType,
            specieLevel = user?.specieLevel.toString(),
            cashLevel = user?.wealthLevel.toString(),
            memberInfo = null,
            personalDecorations = decoration?.toPersonalDecorationsData(),
            intimacyRelationInfo = null,
            gender = user?.genderLabel,
            isNewGameUser = false,
        )
    }
    fun fromUserInfo(
        userInfo: com.syradex.lite.vibe.app.data.model.user.UserInfo?,
        guard: FansInfo? = null
    ): NimChatUserInfo? {
        // A null source gives null rather than an empty profile.
        val user = userInfo ?: return null
        return NimChatUserInfo(
            uid = user.uid.toString(),
            nickName = user.nickname,
            utype = user.uType,
            specieLevel = user.specieLevel.toString(),
            cashLevel = user.wealthLevel.toString(),
            memberInfo = guard,
            personalDecorations = null,
            intimacyRelationInfo = null,
            gender = user.genderLabel,
            isNewGameUser = false,
        )
    }
}
