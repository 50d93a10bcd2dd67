package logging

/** Logs an error line built in the given StringBuilder: the prefix, then the error. */
object ErrorLogHelper {
    @JvmStatic
    fun logError(prefix: String?, builder: StringBuilder, error: Any?, tag: String?) = LogHelper.logError(prefix, builder, error, tag)

    @JvmStatic
    fun logException(prefix: String?, builder: StringBuilder, error: Any?, tag: String?) = LogHelper.logError(prefix, builder, error, tag)

    @JvmStatic
    fun logWithCause(prefix: String?, builder: StringBuilder, error: Any?, tag: String?) = LogHelper.logError(prefix, builder, error, tag)

    @JvmStatic
    fun appendErrorAndLog(prefix: String?, builder: StringBuilder, error: Any?, tag: String?) = LogHelper.logError(prefix, builder, error, tag)
}
