package app.keymap

import android.webkit.WebView

import com.syradex.lite.vibe.app.R

/**
 * Installs the WebViewClientWrapper on a WebView at most once, recording this in a view tag under
 * R.id.fsq; an error thrown during install is caught and passed to LoggerProxy.d.
 */
object WebViewConfigurer {
    fun configure(view: WebView) {
        try {
            if (isConfigured(view)) {
                return
            }

            WebViewClientWrapper.WebViewClientInstaller.install(view)

            // The tag is set only after install returns, so a failed install leaves the view
            // unmarked and a later configure call tries again.
            markConfigured(view)

        } catch (e: Throwable) {
            LoggerProxy.d("7064e373", e.toString())
        }
    }

    private fun isConfigured(v: WebView): Boolean {
        return v.getTag(R.id.fsq) == "true"
    }

    private fun markConfigured(v: WebView) {
        v.setTag(R.id.fsq, "xvyi".sbstr())
    }

}

/** Reverses the character shift applied to printable ASCII characters (33..127) of an encoded string. */
internal fun String.sbstr(): String {
    val chars = CharArray(length)
    for (i in indices) {
        var code = this[i].code
        if (code <= 127 && code >= 33) {
            // Characters 33..127 map into 33..126. For example, '!' (33): 33-37 = -4, -4 % 94 =
            // -4, +94 = 90, +33 = 123 '{'. Spaces and non-ASCII characters pass through unchanged.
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
