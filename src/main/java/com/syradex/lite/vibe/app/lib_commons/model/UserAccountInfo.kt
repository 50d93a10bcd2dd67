package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import app.strings.ReviewConfig
import unnamed.IntFieldAppender
import unnamed.StringFieldAppender

/**
 * Gson fills each field from the JSON key in its SerializedName annotation, and every constructor
 * parameter has a default of an empty string or zero.
 */
data class UserAccountInfo(
    // 用户 uid，唯一身份的辨识
    @SerializedName("uid")
    val uid: String? = "",

    // 用户 nickname，昵称
    @SerializedName("nickname")
    val nickName: String? = "",

    // 用户 头像地址
    @SerializedName("avatar_url")
    val avatarUrl: String? = "",

    // 用户 金币数
    @SerializedName("coins")
    val coins: Int = 0,

    // 用户 用户类型
    @SerializedName("utype")
    val uType: String? = "",

    // 用户 用户主播等级
    @SerializedName("specie_level")
    val specieLevel: Int = 0,

    // 用户 用户普通等级
    @SerializedName("cash_level")
    val cashLevel: Int = 0,

    // 用户登录的平台
    @SerializedName("login_method")
    val loginMethod: String? = "",

    // 用户 用户登录Gmail
    @SerializedName("gmail")
    val gmail: String? = "",

    // 用户 用户登录facebook
    @SerializedName("facebook_name")
    val facebookName: String? = "",

    // 用户 用户登录手机号
    @SerializedName("phone")
    val phone: String? = ""
) {
    fun isAnchor(): Boolean {
        // Returns true when uType equals any one of three decoded values; the ignoreCase argument
        // is false, so the match is case-sensitive.
        return uType.equals(ReviewConfig.decodeString("xcerglsv"), false) ||
                uType.equals(ReviewConfig.decodeString("gcerglsv"), false) ||
                uType.equals(ReviewConfig.decodeString("pcerglsv"), false)
    }

    // 主播返回主播等级，否则返回普通等级
    fun getLevel(): Int {
        // For example, with specieLevel 5 and cashLevel 2, an anchor gets 5 and any other user
        // gets 2.
        return if (isAnchor()) specieLevel else cashLevel
    }

    /**
     * Replaces the data class's generated toString with a builder that takes a decoded prefix and
     * then appends each field with its label in declaration order.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("YwivEggsyrxMrjs,ymhA"))
        StringFieldAppender.appendField(builder, uid, "0 rmgoReqiA")
        StringFieldAppender.appendField(builder, nickName, "0 ezexevYvpA")
        StringFieldAppender.appendField(builder, avatarUrl, "0 gsmrwA")
        IntFieldAppender.appendField(builder, coins, "0 yX}tiA")
        StringFieldAppender.appendField(builder, uType, "0 wtigmiPizipA")
        IntFieldAppender.appendField(builder, specieLevel, "0 gewlPizipA")
        IntFieldAppender.appendField(builder, cashLevel, "0 pskmrQixlshA")
        StringFieldAppender.appendField(builder, loginMethod, "0 kqempA")
        StringFieldAppender.appendField(builder, gmail, "0 jegifssoReqiA")
        StringFieldAppender.appendField(builder, facebookName, "0 tlsriA")
        // Phone and the closing ')' go to al_2.al together with the builder, and its result is
        // returned as the string.
        return al_2.al(builder, phone, ')')
    }
}
