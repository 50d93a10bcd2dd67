package app.latency

import com.syradex.lib.ralratia.RalraTia
import app.config3.Logger
import strings.decodeString

internal object LogHub {
    /**
     * Resolved once, on first use. A cached instance from softRouterInstanceMap wins. Otherwise the class from routersMap
     * is instantiated and cached back for later lookups.
     */
    val logger: Lazy<Logger> = lazy {
        val name = shiftDecode("ccettcnsmrxchijeypx")
        var service: Logger? = null
        try {
            val ralraTia = RalraTia.getInstance()
            var found = ralraTia.softRouterInstanceMap?.get(Logger::class.java, name) as? Logger
            if (found == null) {
                val serviceClass = ralraTia.routersMap.get(Logger::class.java, name) as Class<*>?
                found = serviceClass?.newInstance() as? Logger
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(Logger::class.java, name, found)
                }
            }
            service = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Lookup errors are only printed. A null result throws here, and lazy keeps no failed
        // value, so the next log call retries the lookup.
        service ?: throw IllegalStateException("Riih mqtp " + Logger::class.java + " mrxivjegi")
    }

    fun log(tag: String?, msg: String) {
        logger.value.d(decodeString("_Iglsa") + (tag ?: decodeString("")), msg)
    }
}

// Shifts printable ASCII characters back by four, wrapping within the printable range.
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Maps codes 33..127 into 33..126, moved back four. For example, 33 gives -4, which
            // wraps to 90, so 123.
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
