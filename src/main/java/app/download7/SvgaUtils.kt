package app.download7

import java.security.MessageDigest

/** SvgaLoader's cache key for a parsed animation file. */
object SvgaUtils {
    /** The MD5 of [text] in lower-case hex: one fixed-length key per file name. */
    @JvmStatic
    fun buildCacheKey(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
