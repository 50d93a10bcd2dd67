/*
 * Abstracts logging for the push layer at error, debug and info levels, plus saving a string
 * locally; the default tag comes from the private decodeString below.
 */
package com.syradex.lite.vibe.app.pusher.cmm_interface

import androidx.appcompat.widget.DB

interface IPushLog {
    /**
     * Because tag comes before message, using the default tag needs a named argument, e.g.
     * e(message = "x"), and the default is recomputed on each such call.
     */
    fun e(tag: String = decodeString("hu1tywliv"), message: String)
    fun d(tag: String = decodeString("hu1tywliv"), message: String)
    fun i(tag: String = decodeString("hu1tywliv"), message: String)
    fun saveLogToLocal(string: String)
}

// Maps every printable character of the encoded text back through DB.hW.
private fun decodeString(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var ch = encoded[index].code
        // Only code points 33 to 127 are remapped; spaces, control characters and non-ASCII text
        // are copied unchanged.
        if (ch <= 127 && ch >= 33) {
            var shifted = DB.hW(ch, 33, 4, 94)
            // A negative result is raised once by 94 before 33 is added back; for example, -5
            // becomes 89 and then 122.
            if (shifted < 0) {
                shifted += 94
            }
            ch = shifted + 33
        }
        chars[index] = ch.toChar()
    }
    return String(chars)
}
