/*
 * Holds three boolean switches (have, im, call), and toString renders them after a decoded header.
 */
package com.syradex.lite.vibe.app.lib_commons.model.translate

import app.room.query.BoolFormatter
import app.strings.ReviewConfig
import text.BooleanAppender

data class TranslateSwitchInfo(
    val have: Boolean,
    val im: Boolean,
    val call: Boolean
) {
    /**
     * The order is fixed: the header first, then have and im through the appender, and call last
     * through the formatter, whose result closes with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("XverwpexiW{mxglMrjs,leziA"))
        BooleanAppender.appendBoolean(builder, have, "0 mqA")
        BooleanAppender.appendBoolean(builder, im, "0 geppA")
        return BoolFormatter.format(builder, call, ')')
    }
}
