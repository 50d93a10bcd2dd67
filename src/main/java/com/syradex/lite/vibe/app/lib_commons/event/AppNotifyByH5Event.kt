/*
 * Event built from a name and arbitrary data. Its toString writes a decoded prefix, the name, a
 * label, the data and a closing parenthesis.
 */
package com.syradex.lite.vibe.app.lib_commons.event

import app.game.LayoutUtils
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

data class AppNotifyByH5Event(
    val name: String,
    val data: Any,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("EttRsxmj}F}L9Izirx,reqiA"))
        ImageProxyHelper.append(builder, name, "0 hexeA")
        return LayoutUtils.appendAndBuild(builder, data, ')')
    }

    companion object {
        const val EVENT_TYPE_ANCHOR_RECORD = "anchor_record"
    }
}
