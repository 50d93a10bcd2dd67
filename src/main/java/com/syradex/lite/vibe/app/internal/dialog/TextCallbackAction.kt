/*
 * Adapts a string callback into a no-argument action that passes it a string built by shifting
 * each character of a fixed four-character literal.
 */
package com.syradex.lite.vibe.app.internal.dialog

class TextCallbackAction(
    private val callback: ((String) -> Unit)
): () -> Unit {
    override fun invoke() {
        // Rotates each printable ASCII character within the 33..126 range to restore the argument
        val chars = CharArray(4)
        for (i in 0 until 4) {
            var code = "glex"[i].code
            if (code <= 127 && code >= 33) {
                // Codes 33..127 are moved back 37 within a 94-wide cycle that starts at 33. For
                // example, 33 gives -4, which wraps to 90 and becomes 123.
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        callback.invoke(String(chars))
    }
}
