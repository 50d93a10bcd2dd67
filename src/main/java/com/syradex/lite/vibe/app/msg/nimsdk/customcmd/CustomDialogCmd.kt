/*
 * Carries the content string of a pushed dialog command. Its only custom behaviour is a toString
 * that rebuilds its label at runtime.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import Builders.CharArrayAppender
import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

/**
 * 弹窗
 * @param content 推送dialog内容详情
 */
data class CustomDialogCmd(
    @SerializedName("content")
    val content: String
) : NotificationCmd() {
    /**
     * Rebuilds a 24-character label with the same per-character DB.hW loop used for the campaign
     * colours. It appends the label through CharArrayAppender.appendChars and finishes with
     * content and ')' through al_2.al.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // Class label, decoded at runtime
        val chars = CharArray(24)
        for (i in 0 until 24) {
            var code = "GywxsqHmepskGqh,gsrxirxA"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        CharArrayAppender.appendChars(chars, builder)
        return al_2.al(builder, content, ')')
    }
}
