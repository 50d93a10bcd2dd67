/*
 * Data holder for a ranking entrance, with two animation URLs, a text content and a nested
 * GameRankUserInfo, plus a hand-built toString.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import strings.StringDecoder
import unnamed.StringFieldAppender

data class GameRankEnterCarInfo(
    val entranceAnimationUrl: String? = "",
    val bannerAnimationUrl: String? = "",
    val content: String? = "",
    val userInfo: GameRankUserInfo? = null
) {
    override fun toString(): String {
        return StringBuilder().apply {
            // The text starts with a decoded prefix. Each string field is added by
            // StringFieldAppender with an encoded label, then userInfo via StringBuilder.append,
            // which writes null when it is absent, then ')'.
            append(StringDecoder.decode("KeqiVeroIrxivGevMrjs,irxvergiErmqexmsrYvpA"))
            StringFieldAppender.append(this, entranceAnimationUrl, "0 ferrivErmqexmsrYvpA")
            StringFieldAppender.append(this, bannerAnimationUrl, "0 gsrxirxA")
            StringFieldAppender.append(this, content, "0 ywivMrjsA")
            append(userInfo)
            append(')')
        }.toString()
    }
}
