package app.rpc.client

import app.net3.HttpResponse

internal class FailureHandler(private val callback: (String) -> Unit) : (Long, HttpResponse) -> Unit {
    /**
     * Both id and response are ignored; the callback always receives the same fixed text.
     */
    override fun invoke(id: Long, response: HttpResponse) {
        // Undo the character shift applied to the printable ASCII text
        val chars = CharArray(34)
        for (i in 0 until 34) {
            var code = "Mrzepmh rsxmj}0 xlmw mw e viwtsrwi"[i].code
            // Only codes 33..127 shift back by 37 within a 94-wide cycle. For example, 40 becomes
            // 36, and 33 gives -4, which wraps to 90 and so to 123.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        callback(String(chars))
    }
}
