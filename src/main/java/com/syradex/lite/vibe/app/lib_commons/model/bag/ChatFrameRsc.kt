/*
 * Holds five optional image URLs for a chat frame, read by Gson from the snake_case JSON keys
 * named in @SerializedName, and is Serializable so it can be passed whole. Each field defaults to
 * null, so a missing key leaves that URL null. toString builds a one-line description in a
 * StringBuilder, appending the fields in declaration order.
 */
package com.syradex.lite.vibe.app.lib_commons.model.bag

import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import strings.StringDecoder
import unnamed.ImageProxyHelper

data class ChatFrameRsc(
    @SerializedName("background_url")
    val bgUrl: String? = null,

    @SerializedName("upper_left_url")
    val upperLeftUrl: String? = null,

    @SerializedName("upper_right_url")
    val upperRightUrl: String? = null,

    @SerializedName("lower_left_url")
    val lowerLeftUrl: String? = null,

    @SerializedName("lower_right_url")
    val lowerRightUrl: String? = null,
) : Serializable {
    /**
     * The helper appends take the fields in declaration order, and the last field goes to al_2.al
     * together with the closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder();
        builder.append(StringDecoder.decode("GlexJveqiVwg,fkYvpA"));
        ImageProxyHelper.append(builder, bgUrl, "0 yttivPijxYvpA");
        ImageProxyHelper.append(builder, upperLeftUrl, "0 yttivVmklxYvpA");
        ImageProxyHelper.append(builder, upperRightUrl, "0 ps{ivPijxYvpA");
        ImageProxyHelper.append(builder, lowerLeftUrl, "0 ps{ivVmklxYvpA");
        return al_2.al(builder, lowerRightUrl, ')');
    }
}
