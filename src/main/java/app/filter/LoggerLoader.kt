package app.filter

import app.config3.Logger
import com.syradex.lib.ralratia.RalraTia

/**
 * Loader function to dynamically instantiate a Logger implementation
 * using external dependency injection mechanism (RalraTia).
 *
 * Throws an exception if the Logger class is not properly mapped.
 */
object LoggerLoader : () -> Logger {

    override fun invoke(): Logger {

        val key = decodeString("ccettcnsmrxchijeypx")
        var instance: Logger? = null
        try {
            // Any Throwable from lookup, creation or caching is printed and swallowed, which
            // leaves instance null and leads to the error below.
            val ralraTia = RalraTia.getInstance()

            // Attempt to get a previously loaded instance
            var loaded = ralraTia.softRouterInstanceMap
                ?.get(Logger::class.java, key) as? Logger

            // If not available, create a new instance from the registered class
            if (loaded == null) {
                // newInstance needs an accessible no-argument constructor; a class that is not a
                // Logger yields null rather than a cast failure.
                val clazz = ralraTia.routersMap
                    .get(Logger::class.java, key) as Class<*>?
                loaded = clazz?.newInstance() as? Logger

                // Cache the new instance
                if (loaded != null) {
                    // Storing under the same class and key lets the softRouterInstanceMap lookup above return this
                    // instance on later loads.
                    ralraTia.softRouterInstanceMap?.put(
                        Logger::class.java,
                        key,
                        loaded
                    )
                }
            }
            instance = loaded
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // Throw error if logger instance is not loaded
        return instance
            ?: error("Riih mqtp " + Logger::class.java + " mrxivjegi")
    }

    /** Rotates every printable ASCII character within the range 33..126 */
    private fun decodeString(encoded: String): String {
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
}
