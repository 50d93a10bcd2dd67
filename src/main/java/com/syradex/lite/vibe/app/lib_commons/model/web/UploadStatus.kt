/*
 * Carries an upload outcome: a success flag defaulting to true, a message, an optional attachment
 * and an optional file MD5, all mutable.
 */
package com.syradex.lite.vibe.app.lib_commons.model.web

import androidx.appcompat.widget.DB
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach

data class UploadStatus(
    var isSuccess: Boolean = true,
    var msg: String = run {
        // the default value is stored obfuscated and decoded in place
        val chars = CharArray(0)
        /**
         * The range 0 until 0 is empty, so the loop never runs and msg defaults to an empty
         * string.
         */
        for (index in 0 until 0) {
            var code = ""[index].code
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
    var attach: ContentAttach? = null,
    var fileMd5: String? = null,
)
