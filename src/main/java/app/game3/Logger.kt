package app.game3

import app.config3.AppProvider
import com.syradex.lib.ralratia.RalraTia
import app.text.FormatUtil

object Logger : app.config3.Logger {
    private fun resolveLogger(): app.config3.Logger {
        return resolveService(app.config3.Logger::class.java, "ccettcnsmrxchijeypx")
    }

    private fun getSecondaryLoggerProvider(): AppProvider {
        return resolveService(AppProvider::class.java, "ccettcnsmrxchijeypx")
    }

    private val secondaryLoggerProvider by lazy {
        getSecondaryLoggerProvider().getApplication()
    }
    /**
     * Resolved on the first log call. If resolution throws, Kotlin's lazy keeps no value and tries
     * again on the next call.
     */
    private val lazyLogger = lazy { resolveLogger() }

    fun getLogger(): app.config3.Logger {
        return lazyLogger.value
    }

    // Shift every printable character back to restore the service name
    private fun decodeName(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var c = encoded[i].code
            // Only codes 33..127 are shifted, and all others, including space, pass through.
            // Example: 33 minus 37 is -4, wrapped to 90, plus 33 gives 123.
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }

    // Looks the service up in the RalraTia cache first, otherwise instantiates and caches it
    private fun <T : Any> resolveService(type: Class<T>, encodedName: String): T {
        val name = decodeName(encodedName)
        var service: T? = null
        try {
            val ralraTia = RalraTia.getInstance()
            val cached = ralraTia.softRouterInstanceMap?.get(type, name)
            // A cached entry of the wrong type counts as a miss.
            var found: T? = if (type.isInstance(cached)) type.cast(cached) else null
            if (found == null) {
                val serviceClass = ralraTia.routersMap.get(type, name) as Class<*>?
                val instance = serviceClass?.newInstance()
                found = if (type.isInstance(instance)) type.cast(instance) else null
                if (found != null) {
                    // Only an instance of the requested type is cached, so later calls skip
                    // instantiation.
                    ralraTia.softRouterInstanceMap?.put(type, name, found)
                }
            }
            service = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Any failure, thrown or a null lookup, ends in this one IllegalStateException.
        if (service == null) {
            val message = FormatUtil.buildMessage("Riih mqtp ", StringBuilder(), type, " mrxivjegi")
            throw IllegalStateException(message.toString())
        }
        return service
    }

    override fun d(tag: String, message: String) {
        getLogger().d(tag, message)
    }

    override fun e(tag: String, message: String) {
        getLogger().e(tag, message)
    }

    override fun i(tag: String, message: String) {
        getLogger().i(tag, message)
    }

    override fun v(tag: String, message: String) {
        getLogger().v(tag, message)
    }

    override fun w(tag: String, message: String) {
        getLogger().w(tag, message)
    }

    override fun e(tag: String, message: String, cause: Throwable) {
        getLogger().e(tag, message, cause)
    }
}
