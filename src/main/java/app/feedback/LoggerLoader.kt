/*
 * Resolves the Logger implementation registered in RalraTia under a decoded key, reusing the
 * soft-cached instance when present, and returns it or throws.
 */
package app.feedback

import app.config3.Logger
import com.syradex.lib.ralratia.RalraTia

val LoggerLoader: () -> Logger = {
    // Decodes the lookup key.
    val chars = CharArray(19)
    for (i in 0 until 19) {
        var code = "ccettcnsmrxchijeypx"[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            // Kotlin's % keeps the dividend's sign, so a negative remainder is moved back into
            // 0..93.
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    val name = String(chars)
    var result: Logger? = null
    try {
        val ralraTia = RalraTia.getInstance()
        val cached = ralraTia.softRouterInstanceMap?.get(Logger::class.java, name)
        var service = cached as? Logger
        if (service == null) {
            val implClass = ralraTia.routersMap.get(Logger::class.java, name) as Class<*>?
            val instance = implClass?.newInstance()
            service = instance as? Logger
            if (service != null) {
                // A null soft map skips caching, so each run of this lambda repeats the lookup.
                ralraTia.softRouterInstanceMap?.put(Logger::class.java, name, service)
            }
        }
        result = service
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    if (result == null) {
        throw IllegalStateException("Riih mqtp ${Logger::class.java} mrxivjegi")
    }
    result
}
