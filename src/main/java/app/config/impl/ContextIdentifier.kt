/*
 * Builds an identity string from a fixed prefix followed by the app's version name read from the
 * Context.
 */
package app.config.impl

import android.content.Context
import app.config.api.IdentityProvider
import app.device.AppInfo
import builders.CharArrayAppender

class ContextIdentifier(context: Context) : IdentityProvider {
    /**
     * The version name is read once, on the first getIdentity call.
     */
    private val id by lazy { AppInfo.getVersionName(context) }

    override fun getIdentity(): String {
        val builder = StringBuilder()
        // Restores the encoded prefix by rotating printable ASCII characters
        val encoded = "ccccwmkrexyvi"
        val chars = CharArray(13)
        for (i in 0 until 13) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Each printable char moves down by four, wrapping within 33..126: code 35 gives
                // -2, then 92, then 125.
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        CharArrayAppender.appendTo(chars, builder)
        return builder.append(id as String).toString()
    }
}
