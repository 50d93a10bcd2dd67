/*
 * Holds the result of a fast login as Gson maps it: a new-user flag kept as text, a gender-edit
 * flag, user info and an access token.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import codec.StringCodec
import textutil.BooleanAppender
import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

data class FastLoginUserData(
    @SerializedName("is_new") val isNew: String?,
    @SerializedName("register_process_gender") var isNeedEditGender: Boolean = true,
    @SerializedName("user_info") val userInfo: UserInfo?,
    @SerializedName("access_token") val accessToken: String? = null
) {

    /**
     * True only when user info exists and the token is neither null nor empty; a token made only
     * of spaces still passes.
     */
    fun valid(): Boolean = userInfo != null && !accessToken.isNullOrEmpty()

    /**
     * Only the exact lowercase text yes counts as new; null or any other value gives false.
     */
    fun getIsNew(): Boolean = isNew == "yes"

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("JewxPskmrYwivHexe,mwRi{A"))
        ImageProxyHelper.append(builder, isNew, "0 mwRiihIhmxKirhivA")
        BooleanAppender.appendLabeled(builder, isNeedEditGender, "0 ywivMrjsA")
        return al_2.al(builder.append(userInfo).append(StringCodec.decode("0 eggiwwXsoirA")),
                accessToken, ')')
    }

}
