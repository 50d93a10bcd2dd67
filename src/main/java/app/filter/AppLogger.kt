package app.filter

import app.config3.Logger

/**
 * A unified logger singleton to handle logging throughout the application.
 */
object AppLogger {

    /** Lazily loaded logger implementation */
    private val lazyLogger: Lazy<Logger> = lazy(LoggerLoader)

    /** Logs an error message */
    @JvmStatic
    fun error(tag: String, message: String) {
        // The first call runs LoggerLoader; if it throws, the lazy value stays unset and the next
        // log call tries again.
        lazyLogger.value.e( withPrefix(tag), message)
    }

    /** Logs an informational message */
    @JvmStatic
    fun info(tag: String, message: String) {
        lazyLogger.value.i( withPrefix(tag), message)
    }

    /** Logs a warning message */
    fun warn(tag: String, message: String) {
        lazyLogger.value.w( withPrefix(tag), message)
    }

    /** Logs a debug message */
    @JvmStatic
    fun debug(tag: String, message: String) {
        lazyLogger.value.d( withPrefix(tag), message)
    }

    /** Logs an error message with an exception stack trace */
    fun errorWithCause(tag: String, message: String, throwable: Throwable) {
        lazyLogger.value.e( withPrefix(tag), message, throwable)
    }

    /** Prepends the common prefix to the tag; a null tag is treated as empty */
    fun withPrefix(tag: String?): String {
        // The prefix is rebuilt on every call, so a change to TagConfig.extendedTag affects all
        // later tags.
        val prefix: String = if (TagConfig.extendedTag) {
            decodeString("_Ve}Rixa")
        } else {
            decodeString("_Rixa")
        }
        val suffix: String = tag ?: ""
        return prefix + suffix
    }

    /** Rotates every printable ASCII character within the range 33..126 */
    private fun decodeString(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Shifts each char down by 4, wrapping within 33..126: 'A' (65) gives 28 + 33 = 61
                // '=', and '!' (33) gives -4 + 94 + 33 = 123 '{'.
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
