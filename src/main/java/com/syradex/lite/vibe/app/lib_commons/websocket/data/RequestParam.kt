/*
 * Describes one outgoing websocket request by mt, seq, path and args, plus a mutable retryCount.
 * Equality is decided by seq alone, so two requests with the same seq compare equal whatever their
 * path or args.
 */
package com.syradex.lite.vibe.app.lib_commons.websocket.data

import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB

import app.strings.ReviewConfig

import unnamed.ImageProxyHelper

data class RequestParam (
    // Default value is kept obfuscated and decoded character by character
    val mt: String = run {
        /**
         * Builds the default for mt from a fixed three-character string. Each character coded 33
         * to 127 goes through DB.hW with 33, 4 and 94, a negative result is raised by 94, and then
         * 33 is added; other characters are copied unchanged.
         */
        val chars = CharArray(3)
        for (index in 0 until 3) {
            var code = "VIU"[index].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        String(chars)
    },
    val seq: String,
    var path: String,
    val args: Any
) {
    // Declared in the body, so copy() resets it to 0 and the data-class component functions leave
    // it out.
    var retryCount: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RequestParam

        if (seq != other.seq) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mt.hashCode()
        result = 31 * result + seq.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (args.hashCode())
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("ViuyiwxTeveq,qxA"))
        ImageProxyHelper.append(builder, mt, "0 wiuA")
        return al_2.al(builder, seq, ')')
    }
}
