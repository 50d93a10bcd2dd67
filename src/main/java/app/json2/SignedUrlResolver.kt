package app.json2

import app.config.ContextHolder
import app.fetch.UrlResolveInterceptor
import app.model2.Resolver
import app.model2.Session
import com.syradex.lib.domain_optimization_api.utils.HttpUrl

object SignedUrlResolver : Resolver {
    override fun resolve(urlWithAccessCode: String): Session {
        val initUrl = HttpUrl.Parser.parse(urlWithAccessCode)
        val scheme = initUrl.scheme
        // Any scheme other than "http" takes the second branch, so the rewritten URL always gets
        // one of the two decoded schemes.
        val urlScheme = if (scheme == "http") initUrl.copy(scheme = decodeShifted("{w")) else initUrl.copy(scheme = decodeShifted("{ww"))

        // Throws if ContextHolder.config has not been set.
        val pair = if (ContextHolder.config!!.retry) {
            UrlResolveInterceptor.UrlResolver.resolve(urlScheme)
        } else {
            // With retry off there is no endpoint, and the backend URL is the rewritten URL.
            Pair(null, urlScheme)
        }
        return Session(
            url = urlScheme.toString(),
            backendUrl = pair.second.copy(scheme = scheme).toString(),
            endpoint = pair.first,
        )

    }
}

/** Reverses the fixed character shift applied to printable ASCII literals. */
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 to 127 are shifted; spaces, control and non-ASCII characters are copied
        // unchanged.
        if (code <= 127 && code >= 33) {
            // Kotlin % keeps the dividend's sign, so codes 33 to 36 come out negative and wrap: 33
            // gives -4, then 90, then 123.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
