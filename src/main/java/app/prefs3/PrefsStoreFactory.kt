/*
 * Gets or creates a named preference store from PrefsRegistry, building the name from a
 * ten-character literal and passing overWriteSp false and fastProtect true.
 */
package app.prefs3

import app.storage.PrefsRegistry

object PrefsStoreFactory : () -> app.storage.PrefsStore {
    override fun invoke(): app.storage.PrefsStore {
        // 解码混淆字符串
        val chars = CharArray(10)
        for (i in 0 until 10) {
            var code = "verocxefpi"[i].code
            // Codes from 33 to 127 move back by 37 and wrap into 0..93 by adding 94 to a negative
            // remainder, so for example code 37 maps to 33.
            if (code <= 127 && code >= 33) {
                code -= 37
                var rem = code % 94
                if (rem < 0) {
                    rem += 94
                }
                code = rem + 33
            }
            chars[i] = code.toChar()
        }
        return PrefsRegistry.getOrCreate(
            String(chars), overWriteSp = false, fastProtect = true
        )
    }
}
