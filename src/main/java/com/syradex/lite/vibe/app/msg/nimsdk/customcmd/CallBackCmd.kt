/*
 * Notification command describing a user to call back: a target uid, a title and message, a coin
 * count and that user's profile fields, all read from snake_case JSON keys through Gson. toString
 * lists every field after a label, and toUserInfo copies the profile fields into a UserInfo,
 * turning age into an Int on the way.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import androidx.appcompat.widget.DB
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import java.io.Serializable
import unnamed.ImageProxyHelper
import unnamed.StringHelper

data class CallBackCmd(
    @SerializedName("target_uid")
    val targetUid: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("coins")
    val coins: Int,
    @SerializedName("avatar_url")
    val avatarUrl: String,
    @SerializedName("nick_name")
    val nickName: String,
    @SerializedName("scene")
    val scene: String,
    @SerializedName("utype")
    val uType: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("age")
    val age: String = run {
        // Default value is decoded character by character
        val cs = CharArray(1)
        /**
         * Builds the default age from a one-character literal: a code from 33 to 127 goes through
         * DB.hW with 33, 4 and 94, a negative result is raised by 94, and 33 is added back, while
         * any other code is copied unchanged. This default is used only when no age is passed to
         * the constructor.
         */
        for (i in 0 until 1) {
            var charAt = "4"[i].code
            if (charAt <= 127 && charAt >= 33) {
                var hW = DB.hW(charAt, 33, 4, 94)
                if (hW < 0) {
                    hW += 94
                }
                charAt = hW + 33
            }
            cs[i] = charAt.toChar()
        }
        String(cs)
    },
    @SerializedName("country")
    val country: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("rate")
    val rate: String
) : NotificationCmd(), Serializable {

    // Replaces the data-class toString: a prefix from ReviewConfig.decodeString, then each field
    // after its own label in declaration order, with rate appended last together with the closing
    // parenthesis.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("GeppFegoGqh,xevkixYmhA"))
        ImageProxyHelper.appendPair(builder, targetUid, "0 xmxpiA")
        ImageProxyHelper.appendPair(builder, title, "0 qiwwekiA")
        ImageProxyHelper.appendPair(builder, message, "0 gsmrwA")
        StringHelper.appendIndexed(builder, coins, "0 ezexevYvpA")
        ImageProxyHelper.appendPair(builder, avatarUrl, "0 rmgoReqiA")
        ImageProxyHelper.appendPair(builder, nickName, "0 wgiriA")
        ImageProxyHelper.appendPair(builder, scene, "0 yX}tiA")
        ImageProxyHelper.appendPair(builder, uType, "0 kirhivA")
        ImageProxyHelper.appendPair(builder, gender, "0 ekiA")
        ImageProxyHelper.appendPair(builder, age, "0 gsyrxv}A")
        ImageProxyHelper.appendPair(builder, country, "0 wxexiA")
        ImageProxyHelper.appendPair(builder, state, "0 gmx}A")
        ImageProxyHelper.appendPair(builder, city, "0 vexiA")
        return androidx.appcompat.view.menu.al_2.al(builder, rate, ')')
    }

    /**
     * Converts this command into a [UserInfo] instance.
     */
    fun toUserInfo(): UserInfo {
        return UserInfo().apply {
            uid = this@CallBackCmd.targetUid
            nickName = this@CallBackCmd.nickName
            avatarUrl = this@CallBackCmd.avatarUrl
            utype = this@CallBackCmd.uType
            gender = this@CallBackCmd.gender
            // age is a String, so toInt throws NumberFormatException unless it holds an integer.
            // title, message, coins and scene are not copied into the UserInfo.
            age = this@CallBackCmd.age.toInt()
            country = this@CallBackCmd.country
            state = this@CallBackCmd.state
            city = this@CallBackCmd.city
            rate = this@CallBackCmd.rate
        }
    }

}
