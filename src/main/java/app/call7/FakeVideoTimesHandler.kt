/*
 * Stores the times value of a FakeVideoTimes result in PrefsStore under a fixed key, then logs.
 * The object is the function value itself, of type (FakeVideoTimes?) -> Unit.
 */
package app.call7

import logging.Logger
import app.fragment.PrefsStore
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.FakeVideoTimes

object FakeVideoTimesHandler : (FakeVideoTimes?) -> Unit {
    override fun invoke(t: FakeVideoTimes?) {
        // A null result skips the store, but the log line still runs.
        t?.let {
            PrefsStore.put(it.times, decodeRotated("jeoiczmhiscgsrjmk"))
        }
        Logger.info(ReviewConfig.decodeString("JeoiGeppZmi{Qship"), ReviewConfig.decodeString("gsrwyqiJeoiZmhis wyggiww"))
    }
}

// Reverses the character rotation applied to printable ASCII in obfuscated literals.
private fun decodeRotated(text: String): String {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        // Same rotation as the other copies: only codes 33 to 127 change.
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
    return String(chars)
}
