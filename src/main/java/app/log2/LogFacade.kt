/*
 * Forwards every Logger call to one implementation, which is found on first use through RalraTia's
 * router tables. It also adds alias methods and an instance property that return or call the same
 * forwarding methods.
 */
package app.log2

import app.config3.Logger
import com.syradex.lib.ralratia.RalraTia

object LogFacade : Logger {

    /**
     * Lookup order is to reuse the soft-cached instance for the decoded name, and otherwise to
     * instantiate the registered class and cache it. Errors are printed and swallowed; if nothing
     * was found, the IllegalStateException leaves the lazy value unset, so the next access retries
     * the whole lookup.
     */
    private val logger: Logger by lazy {
        // Decodes the lookup name of the logger implementation.
        val encoded = "ccettcnsmrxchijeypx"
        val chars = CharArray(19)
        // Only the first 19 characters are read, so encoded must be at least that long.
        for (i in 0 until 19) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Characters 33 to 127 move down by 37 and wrap into 33..126; e.g. 40 becomes 36,
                // while 33 gives -4, which wraps to 90 and ends as 123.
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        val routerName = String(chars)
        var instance: Logger? = null
        try {
            val joint = RalraTia.getInstance()
            val cachedInstanceMap = joint.softRouterInstanceMap
            var cached: Logger? = null
            if (cachedInstanceMap != null) {
                cached = cachedInstanceMap.get(Logger::class.java, routerName) as? Logger
            }
            if (cached == null) {
                val routerMap = joint.routersMap
                // The registered class is instantiated through its no-argument constructor only
                // when no cached instance exists.
                val routerClass = routerMap.get(Logger::class.java, routerName) as Class<*>?
                cached = routerClass?.newInstance() as? Logger
                // If the class is missing or is not a Logger, cached stays null and nothing is
                // stored in the soft map.
                if (cached != null) {
                    val softMap = joint.softRouterInstanceMap
                    softMap?.put(Logger::class.java, routerName, cached)
                }
            }
            instance = cached
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        instance ?: throw IllegalStateException("Riih mqtp ${Logger::class.java} mrxivjegi")
    }

    override fun v(category: String, message: String) {
        logger.v(category, message)
    }

    override fun d(category: String, message: String) {
        logger.d(category, message)
    }

    override fun i(category: String, message: String) {
        logger.i(category, message)
    }

    override fun w(category: String, message: String) {
        logger.w(category, message)
    }

    override fun e(category: String, message: String) {
        logger.e(category, message)
    }

    override fun e(category: String, message: String?, throwable: Throwable?) {
        logger.e(category, message, throwable)
    }

    /** The facade itself, under the name its callers reach it by. */
    val instance: LogFacade
        get() = this

    fun debug(category: String, message: String) = d(category, message)

    fun info(category: String, message: String) = i(category, message)

    fun warn(category: String, message: String) = w(category, message)

    fun errorWithThrowable(category: String, message: String?, throwable: Throwable?) = e(category, message, throwable)
}
