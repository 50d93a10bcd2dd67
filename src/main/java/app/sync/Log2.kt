/*
 * Sends tagged log lines to a Logger found through RalraTia. tagFor builds the tag by adding the
 * given class name to a fixed decrypted prefix. error, info and debug pass that tag to e, i and d
 * on the lazily loaded logger.
 */
package app.sync

import app.config3.Logger
import app.strings.Crypto
import com.syradex.lib.ralratia.RalraTia

object Log2 {

    fun tagFor(clazz: String?): String {
        return Crypto.decrypt("_HsqemrStxPska") + (clazz ?: Crypto.decrypt(""))
    }

    @JvmStatic
    fun error(clazz: String?, e: String) {
        loggerHolder.value.e(tagFor(clazz), e)
    }

    @JvmStatic
    fun info(clazz: String?, e: String) {
        loggerHolder.value.i(tagFor(clazz), e)
    }

    @JvmStatic
    fun debug(clazz: String?, e: String) {
        loggerHolder.value.d(tagFor(clazz), e)
    }

    /**
     * Unlike the other lookups, this one lets its IllegalStateException escape, so the first log
     * call throws. A failed Lazy stores no value, so later calls repeat the lookup.
     */
    val loggerHolder: Lazy<Logger> = lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
        val decryptedKey = decode("ccettcnsmrxchijeypx")

        val logger: Logger? = try {
            RalraTia.getInstance().let { ralraTia ->
                var logger = ralraTia.softRouterInstanceMap?.get(Logger::class.java, decryptedKey) as? Logger
                if (logger == null) {
                    val clazz = ralraTia.routersMap.get(Logger::class.java, decryptedKey)
                    logger = (clazz as Class<*>?)?.newInstance() as? Logger
                    if (logger != null) {
                        ralraTia.softRouterInstanceMap?.put(Logger::class.java, decryptedKey, logger)
                    }
                }
                logger
            }
        } catch (t: Throwable) {
            // Only lookup exceptions are caught here. They are printed and become null, and the
            // check below turns that null into a throw.
            t.printStackTrace()
            null
        }

        if (logger == null) {
            throw IllegalStateException("Riih mqtp " + Logger::class.java.simpleName + " mrxivjegi")
        }

        logger
    }
}

// Shifts each printable ASCII character back within the 33..126 range.
private fun decode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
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
