package logging

/**
 * Builds a log line in the given StringBuilder (prefix, then value) and writes it through
 * [Logger] under the tag: errors at error level, the rest at debug level.
 */
object LogHelper {

    /** The same helper, for callers that reach it through a field. */
    @JvmField
    val instance: LogHelper = this

    @JvmStatic
    fun logError(prefix: String?, builder: StringBuilder, error: Any?, tag: String?) {
        Logger.e(tag, builder.append(prefix).append(error).toString())
    }

    @JvmStatic
    fun logException(prefix: String?, builder: StringBuilder, error: Any?, tag: String?) = logError(prefix, builder, error, tag)

    @JvmStatic
    fun logWithException(prefix: String?, builder: StringBuilder, error: Any?, tag: String?) = logError(prefix, builder, error, tag)

    @JvmStatic
    fun logFlag(prefix: String?, builder: StringBuilder, flag: Boolean, tag: String?) {
        Logger.d(tag, builder.append(prefix).append(flag).toString())
    }

    @JvmStatic
    fun logWithFlag(prefix: String?, builder: StringBuilder, flag: Boolean, logger: Logger, tag: String?) {
        logger.d(tag, builder.append(prefix).append(flag).toString())
    }

    @JvmStatic
    fun debugFlag(prefix: String?, builder: StringBuilder, flag: Boolean, logger: Logger, tag: String?) = logWithFlag(prefix, builder, flag, logger, tag)

    @JvmStatic
    fun appendAndLog(prefix: String?, builder: StringBuilder, value: Any?, logger: Logger, tag: String?) {
        logger.d(tag, builder.append(prefix).append(value).toString())
    }

    /** Appends [value] to the line already in [builder] and logs it. */
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Any?, logger: Logger, tag: String?) {
        logger.d(tag, builder.append(value).toString())
    }

    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Any?, tag: String?) = appendAndLog(builder, value, Logger, tag)

    @JvmStatic
    fun logAppended(builder: StringBuilder, value: Any?, tag: String?) = appendAndLog(builder, value, Logger, tag)

    @JvmStatic
    fun log(tag: String?, message: String?) = Logger.d(tag, message)

    @JvmStatic
    fun log(prefix: String?, value: Any?, logger: Logger, tag: String?) {
        logger.d(tag, "$prefix$value")
    }
}
