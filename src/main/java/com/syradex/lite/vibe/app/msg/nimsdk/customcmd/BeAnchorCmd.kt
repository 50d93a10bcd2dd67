/*
 * Notification command holding a before value, an after value and a status code, mapped by Gson
 * from the JSON keys before, after and named_status, with a toString that lists all three.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

data class BeAnchorCmd(
    @SerializedName("before") var before: String? = null,
    @SerializedName("after") var after: String? = null,
    @SerializedName("named_status") var namedStatus: Int? = 0,
) : NotificationCmd() {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("FiErglsvGqh,fijsviA"))
        ImageProxyHelper.appendPair(builder, before, "0 ejxivA")
        ImageProxyHelper.appendPair(builder, after, "0 reqihWxexywA")
        // namedStatus is nullable, so a null status is appended as the text null just before the
        // closing parenthesis.
        return builder.append(namedStatus).append(')').toString()
    }
}
