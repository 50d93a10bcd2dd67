/*
 * Loads into the ComInfoJsImp web view a URL made of a 33-character prefix computed from a fixed
 * string, followed by routeToken and a closing parenthesis.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB

internal suspend fun loadWebUrlCoroutine(imp: ComInfoJsImp, routeToken: String) {
    val web = imp.getWeb()
    // Printable characters (33..127) are rotated within the 94 printable codes.
    val prefix = CharArray(33)
    for (i in 0 until 33) {
        var c = "nezewgvmtx>srEttJyrgxmsrGeppfego,"[i].code
        if (c <= 127 && c >= 33) {
            // DB.hW receives the code and the constants 33, 4 and 94. A negative result is raised
            // by 94 before 33 is added back.
            var shifted = DB.hW(c, 33, 4, 94)
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        prefix[i] = c.toChar()
    }
    val url = buildString {
        CharArrayAppender.append(prefix, this)
        append(routeToken)
        append(')')
    }
    web.loadUrl(url)
}
