/*
 * Holds an avatar reference and a message as two non-null strings, and toString renders both, in
 * that order, after a fixed header.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import androidx.appcompat.view.menu.al_2
import unnamed.ImageProxyHelper

data class AnchorPunishTip(
    val avatar:String,
    val msg:String
){
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.dc("ErglsvTyrmwlXmt,ezexevA"))
        ImageProxyHelper.append(builder, avatar, "0 qwkA")
        return al_2.al(builder, msg, ')')
    }
}
