/*
 * Resolves one Logger through the RalraTia router and keeps it for the life of the process. The
 * lookup tag is rebuilt from a rotated string. An instance already in the soft map is used first.
 * Otherwise the class registered in routersMap is instantiated and stored back into the soft map.
 */
package app.config.impl

import app.config3.Logger
import com.syradex.lib.ralratia.RalraTia

object CardLoader {
    /**
     * Kotlin's default lazy is synchronized and caches whatever it returns, so a null from a
     * failed lookup stays null for every later call.
     */
    val loggerLazy = lazy {
        // Restores the encoded router key by rotating printable ASCII characters
        val encoded = "ccettcnsmrxchijeypx"
        val chars = CharArray(19)
        for (i in 0 until 19) {
            var code = encoded[i].code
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
        val tag = String(chars)
        var obj: Logger? = null
        try {
            RalraTia.getInstance().let { router ->
                (router.softRouterInstanceMap?.get(Logger::class.java, tag) as? Logger)
                    ?.let {
                        obj = it
                    }
                    ?: router.routersMap.get(Logger::class.java, tag)?.let { impl ->
                        obj = (impl as Class<*>).newInstance() as? Logger
                        obj?.let { instance ->
                            router.softRouterInstanceMap?.put(Logger::class.java, tag, instance)
                        }
                    }
            }
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }
        obj
    }

    fun logger() = loggerLazy.value
}
