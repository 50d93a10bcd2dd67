package logging

import android.util.Log

/**
 * The app's logger: each call writes one line through android.util.Log at the level its name
 * says. The one-argument forms log under [TAG].
 */
object Logger {

    const val TAG = "Logger"

    /** The same logger, for callers that reach it through a field. */
    @JvmField
    val instance: Logger = this

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        Log.v(tag, "$msg")
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, "$msg")
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun debugLine(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun i(tag: String?, log: String?) {
        Log.i(tag, "$log")
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        Log.w(tag, "$msg")
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) = w(tag, msg)

    @JvmStatic
    fun warning(tag: String?, msg: String?) = w(tag, msg)

    @JvmStatic
    fun logWarning(tag: String?, msg: String?) = w(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, "$msg")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, cause: Throwable?) {
        Log.e(tag, "$msg", cause)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) = e(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?, cause: Throwable?) = e(tag, msg, cause)

    @JvmStatic
    fun logE(tag: String?, msg: String?) = e(tag, msg)

    @JvmStatic
    fun logE(tag: String?, msg: String?, cause: Throwable?) = e(tag, msg, cause)

    /**
     * Logs an error: (tag, message) when [second] is text, else [first] is the message, logged
     * under [TAG] with [second] as its cause when there is one.
     */
    @JvmStatic
    fun logError(first: String?, second: Any?) {
        if (second is String) e(first, second) else e(TAG, first, second as? Throwable)
    }

    @JvmStatic
    fun logMessage(msg: String?) = i(TAG, msg)

    /** Writes [msg] only when debug logging is turned on for [TAG]. */
    @JvmStatic
    fun logIfDebug(msg: String?) {
        if (Log.isLoggable(TAG, Log.DEBUG)) d(TAG, msg)
    }

    /** The same logger, for callers that reach it as LoggerInstance. */
    @JvmField
    val LoggerInstance: Logger = this

    /** The same logger, for callers that reach it as AppLogger. */
    @JvmField
    val AppLogger: Logger = this

    /** The same logger, under the other names its callers reach it by. */
    @JvmField
    val shared: Logger = this

    @JvmField
    val DEFAULT: Logger = this

    @JvmField
    val Companion: Logger = this

    @JvmStatic
    fun getInstance(): Logger = this
}
