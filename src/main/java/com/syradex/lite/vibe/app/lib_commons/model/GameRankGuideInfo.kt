/*
 * Gson-mapped guide entry holding an image URL, content text, a deeplink and a show flag.
 * SerializedName binds the JSON keys img_url, content, deeplink and show to these properties.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.room.query.BoolFormatter
import strings.StringDecoder
import unnamed.StringFieldAppender
import com.google.gson.annotations.SerializedName

data class GameRankGuideInfo(
    @SerializedName("img_url")
    val imgUrl: String? = "",
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("deeplink")
    val deeplink: String? = "",
    @SerializedName("show")
    val isShow: Boolean = false
) {
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringDecoder.decode("KeqiVeroKymhiMrjs,mqkYvpA"))
            StringFieldAppender.append(this, imgUrl, "0 gsrxirxA")
            StringFieldAppender.append(this, content, "0 hiitpmroA")
            StringFieldAppender.append(this, deeplink, "0 mwWls{A")
        }
        // Finishing the text is handed to BoolFormatter.appendLast, which gets the builder, isShow
        // and the closing ')'; its result is what toString returns.
        return BoolFormatter.appendLast(builder, isShow, ')')
    }
}
